/*
 * Base activity that adds itself to AppActivityStack.activities in onCreate and removes itself in
 * onDestroy. After that registration it calls the onAfterCreate hook, so subclasses can run setup
 * there. It also offers intent helpers and a loading dialog: showLoading posts a ShowLoadingTask
 * to the UI thread, and hideLoading dismisses loadingDialog on the UI thread.
 */
package com.dordeza.tuwa.basic.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.basic.common.base.activity.AppActivityStack
import app.basic.common.base.activity.ShowLoadingTask
import app.basic.common.base.dialog.LoadingDialog
import logging.AppLogger
import com.dordeza.tuwa.R

abstract class BaseAct(layout: Int) : AppCompatActivity(layout) {

    fun showLoading(msg: String = getString2(R.string.loading2)) {
        runOnUiThread(ShowLoadingTask(this, msg))
    }

    open fun getString2(id: Int): String = resources.getString(id)

    open fun hideLoading() {
        runOnUiThread {
            try {
                // Errors from dismiss are logged instead of thrown, and the finally block still
                // sets loadingDialog to null.
                loadingDialog?.apply { if (isShowing) this.dismiss() }
            } catch (e: IllegalArgumentException) {
                AppLogger.error("hideLoading IllegalArgumentException err $e")
            } catch (e: Exception) {
                AppLogger.error("hideLoading Exception err $e")
            } finally {
                loadingDialog = null
            }
        }
    }

    var loadingDialog: LoadingDialog? = null
    open fun openActivity(c: Class<*>?) {
        startActivity(Intent(this, c))
    }

    open fun openActivityWithExtras(c: Class<*>?, bundle: Bundle?) {
        startActivity(
            Intent().apply {
                // c!! throws a NullPointerException when no class is given.
                setClass(this@BaseAct, c!!)
                putExtras(bundle)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppActivityStack.activities.add(this)
        onAfterCreate()
    }

    open fun onAfterCreate() {

    }

    override fun onDestroy() {
        super.onDestroy()
        AppActivityStack.activities.remove(this)
    }
}

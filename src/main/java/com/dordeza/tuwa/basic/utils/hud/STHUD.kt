/*
 * Keeps a single loading-dialog reference and a toast reference for the whole app. Toasts use the
 * application context and are created on the main thread, posted through the current activity when
 * called from elsewhere. Loading dialogs are built on the UI thread. Every hide bumps a sequence
 * counter, so a show posted from a background thread is skipped if a hide happened before it ran.
 */
package com.dordeza.tuwa.basic.utils.hud

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper
import android.widget.Toast
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUtil
import java.util.concurrent.atomic.AtomicInteger

object STHUD {
    private var mLoadingDialog //LoadingDialog对象
            : LoadingDialog? = null
    private var toast: Toast? = null
    /**
     * The value is incremented on each hideLoading and compared by posted showLoading runnables.
     */
    private val loadingSeq = AtomicInteger(0)


    private fun cancel() {
        if (toast != null) {
            toast!!.cancel()
        }
    }

    @SuppressLint("ShowToast")
    private fun createToast(msg: String) {
        //Toast—显示通知
        toast = Toast.makeText(STUtil.getApp().applicationContext, msg, Toast.LENGTH_LONG)
        toast?.show()
    }

    private fun loadingIsShowing(): Boolean {
        return if (mLoadingDialog != null) {
            mLoadingDialog!!.isShowing
        } else {
            false
        }
    }

    fun hideLoading() {
        // The counter is bumped before dismissing, so any show already posted with the old value
        // sees a mismatch and does nothing.
        loadingSeq.incrementAndGet()
        try {
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            // The reference is cleared even if dismiss threw.
            mLoadingDialog = null
        }
    }

    /**
     * 释放Toast信息
     */
    fun releaseToast() {
        if (toast != null) {
            toast!!.cancel()
            toast = null
        }
    }

    /**
     * Does nothing when there is no current activity. Loading shown this way is never cancelable
     * by the user.
     */
    fun showLoading(text: String = "加载中") {
        val currentActivity = ActivityUtil.getCurrentActivity()
        currentActivity?.let { showLoading(it, text, false) }
    }

    fun showToast(text: String) {
        // Off the main thread, the toast is dropped if there is no current activity to post
        // through.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            createToast(text)
        } else {
            val ac = ActivityUtil.getCurrentActivity()
            ac?.runOnUiThread { createToast(text) }
        }
    }

    private fun showLoading(
        activity: Activity,
        text: String = "加载中",
        cancelable: Boolean = false
    ) {
        // Because this hide increments the counter first, the sequence value read below already
        // includes it.
        hideLoading() //显示loading时先消失掉上次显示的loading
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mLoadingDialog =
                LoadingDialog(activity, text, cancelable, false) //创建LoadingDialog 对象， 第四个参数决定背景是否为白色
            mLoadingDialog!!.show() //显示dialog
        } else {
            // For example, if seq is 3 here and hideLoading runs before the posted block, the
            // counter becomes 4 and no dialog is created.
            val seq = loadingSeq.get()
            activity.runOnUiThread {
                if (seq == loadingSeq.get()) {
                    mLoadingDialog = LoadingDialog(activity, text, cancelable, false)
                    mLoadingDialog!!.show()
                }
            }
        }
    }


}

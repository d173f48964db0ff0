/*
 * Shows a short toast from whatever thread calls it.
 */
package com.dordeza.tuwa.util.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts for the screens. Called off the main thread, the toast is posted to it.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context, msg: String) {
        // The application context is used, so a toast posted for later keeps no reference to the
        // caller's activity.
        val appContext = context.applicationContext
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Installs one process-wide handler for uncaught exceptions. It logs the crash with app and device
 * details, then passes it to whichever handler was installed before it.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Application
import android.os.Build
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * Writes an uncaught exception, with the app version and device, to the log, then hands it to the
 * handler that was installed before.
 */
class STCrashHandlerTool private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private val instance = STCrashHandlerTool()

        @JvmStatic
        fun getInstance(): STCrashHandlerTool = instance
    }

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(app: Application) {
        // Without this guard, a second call would save this object as its own predecessor, and the
        // hand-off would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() === this) return
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogUtil.e(
            throwable,
            "崩溃 thread=%s appVersion=%s device=%s %s android=%s",
            thread.name, STUtil.getVersionName(), Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE
        )
        // With no earlier handler, the log line is all that happens.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}

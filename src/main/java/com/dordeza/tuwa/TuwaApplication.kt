/*
 * Initialises app-wide services at process start, in order: STUtil first, because logging reads
 * its base path and version, then file logging, the crash handler and LitePal.
 */
package com.dordeza.tuwa

import android.app.Application
import android.util.Log
import com.dordeza.tuwa.basic.utils.STCrashHandlerTool
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import org.litepal.LitePal

class TuwaApplication: Application() {

    companion object {
        /**
         * Set in onCreate; it is lateinit, so reading it earlier throws.
         */
        lateinit var instance: TuwaApplication
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        STUtil.init(this)

        LogUtil.init(
            this,
            "log",
            "${STUtil.getBasePath()}/log",
            Log.DEBUG,
            5,
            true
        )
        LogUtil.i("====== \uD83D\uDC4F\uD83D\uDC4F 欢迎进入途蛙 APP appVersion:${STUtil.getVersionName()}")
        STCrashHandlerTool.getInstance().init(this)

        LitePal.initialize(this)
    }

}

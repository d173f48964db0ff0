/*
 * Callback for the end of a usage-data sync on the open-count screen. It hides the loading
 * indicator, then posts a ChartUpdateTask with the sync result to each existing day, week and
 * month fragment on its host's UI thread. A non-null error also gets a toast and a log line.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import app.callbacks.ChartUpdateTask
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseDayFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseMonthFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseWeekFragment
import ble.BleError

class PencilcaseOpenCountSyncResult(private val activity: PencilcaseOpenCountActivity) : (Boolean, BleError?) -> Unit {
    override fun invoke(result: Boolean, error: BleError?) {
        STHUD.hideLoading()
        val dayFragment = activity.dayFragment
        // Fragments that have not been created are skipped, and a fragment with no host activity
        // gets no update because of the ?. call.
        if (dayFragment != null) {
            (dayFragment as PencilcaseDayFragment).activity?.runOnUiThread(
                    ChartUpdateTask(dayFragment, 3, result))
        }
        val weekFragment = activity.weekFragment
        if (weekFragment != null) {
            (weekFragment as PencilcaseWeekFragment).activity?.runOnUiThread(
                    ChartUpdateTask(weekFragment, 5, result))
        }
        val monthFragment = activity.monthFragment
        if (monthFragment != null) {
            (monthFragment as PencilcaseMonthFragment).activity?.runOnUiThread(
                    ChartUpdateTask(monthFragment, 4, result))
        }
        if (error != null) {
            STHUD.showToast("文具盒使用数据同步失败")
            LogUtil.i("这是在今日打开次数页面，文具盒使用数据同步失败${error.description}")
        }
    }
}

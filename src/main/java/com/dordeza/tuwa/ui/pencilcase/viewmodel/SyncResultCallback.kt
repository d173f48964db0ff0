/*
 * Passes a sync outcome into TodayTaskViewModel's syncResult, judging success only by a null
 * error, and logs the error's description.
 */
package com.dordeza.tuwa.ui.pencilcase.viewmodel

import com.dordeza.tuwa.basic.utils.log.LogUtil
import ja.BleError

class SyncResultCallback(private val viewModel: TodayTaskViewModel) : (Boolean, BleError?) -> Unit {
    override fun invoke(isSuccess: Boolean, error: BleError?) {
        viewModel.syncResult.k(error == null)
        if (error != null) {
            LogUtil.i("文具盒使用数据同步失败" + error.description)
        }
    }
}

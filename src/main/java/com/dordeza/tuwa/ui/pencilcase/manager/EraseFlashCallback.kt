/*
 * Handles the result of sending the new count JSON. On an error it reports failure with a fixed
 * message; otherwise it asks the main handler to erase flash data and gives the erase outcome to
 * the wrapped callback.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.log.LogUtil
import bleerror.BleError
import bleerror.BleErrorInfo

class EraseFlashCallback(
    private val callback: (success: Boolean, err: String?) -> Unit
) : (Boolean, BleError?) -> Unit {
    override fun invoke(result: Boolean, err: BleError?) {
        err?.let {
            LogUtil.i("========== 发送新的数量json失败:$err")
            callback(false, "重置失败")
            return
        }

        // 擦除结果原样转交给回调
        @Suppress("UNCHECKED_CAST")
        MainHandlerHolder.mainHandler.eraseFlashData(ResultForwarder(callback as (Boolean, BleErrorInfo?) -> Unit))
    }
}

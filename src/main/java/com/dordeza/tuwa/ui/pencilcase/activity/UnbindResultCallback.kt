/*
 * Acts on the result of the unbind request. On success it either writes an unbind command with the
 * user's bind code to a still-connected device, or, when disconnected, clears the stored MAC,
 * disconnects and returns to the main screen. On failure it hides the loading HUD and reopens the
 * unbind dialog.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * 解绑请求结果回调
 */
class UnbindResultCallback(
    private val activity: PencilcaseInfoActivity
) : Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        // 成功解绑
        if (flag) {
            if (activity.pencilcase.isConnected()) {
                // 蓝牙还连着，向设备发送解除绑定码
                val commandManager = MainHandlerHolder.mainHandler
                val bindCode = STUserUtil.getBindCode()
                val resultCallback = PencilcaseInfoBleCallback(activity)
                LogUtil.d("发送解除绑定码：$bindCode")
                // The !! throws if MainHandlerHolder has no handler yet.
                val handler = commandManager.handler!!
                // Any pending message 10 is removed before a new one is queued 2000 ms after the
                // write, so at most one is pending.
                handler.removeMessages(10)
                commandManager.unbindCallback = resultCallback
                BleConfigBase.defaultOptions.writeCharacteristic(
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff01-0000-1000-8000-00805f9b34fb",
                    "5a000a00$bindCode"
                )
                handler.sendMessageDelayed(handler.obtainMessage(10), 2000L)
            } else {
                // 蓝牙未连接，直接清空绑定状态
                STHUD.hideLoading()
                // The local binding is cleared here and no command goes to the device.
                activity.pencilcase.peripheralMac = ""
                BleConfigBase.defaultOptions.disconnect()
                ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
            }
        } else {
            STHUD.hideLoading()
            PencilcaseInfoActivity.showUnbindDialog(activity)
        }
    }
}

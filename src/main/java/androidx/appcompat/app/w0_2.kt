/*
 * Handles the outcome of one connection attempt. A failure is logged and passed to the manager's g
 * method. A success stores the device in the manager's g field, sets connectSuccess and writes the
 * bind code to the device, with message 9 queued on the main handler next to the write.
 */
package androidx.appcompat.app

import app.callbacks.CallbackDispatcher
import com.bumptech.glide.o_2
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.utils.STUserUtil
import errors.BleErrorInfo
import webview.bridge.WebBridge

/**
 * 一次连接的回调：连接并注册通知完成后，向设备发送绑定码；失败时交给连接管理器报告。
 * @param b 连接管理器
 * @param a 是否为重连
 */
class w0_2(@JvmField val b: Any?, @JvmField val a: Boolean) {

    /**
     * 连接结果
     * @param device 连接的设备
     * @param success 连接及注册通知是否成功
     * @param status 失败时的状态码
     * @param error 失败原因
     */
    fun a(device: STBLEDevice?, success: Boolean, status: Int, error: BleErrorInfo?) {
        // b must hold the manager, because any other value makes this cast throw.
        val manager = b as o_2
        if (!success) {
            WebBridge.logError("连接设备失败 status = $status， error = ${error?.description}")
            manager.g(error)
            return
        }
        manager.g = device
        manager.e(BleConnectionState.connectSuccess)
        // 发送绑定码：设备以指令 09 应答，PencilcaseBleController.onBindResult 处理
        val controller = MainHandlerHolder.mainHandler
        val handler = controller.handler!!
        // Any earlier message 9 is removed, so only the one posted below, 2000 ms after the write,
        // stays queued.
        handler.removeMessages(9)
        // The bind callback is set before the write goes out.
        controller.bindCallback = CallbackDispatcher(24, this)
        manager.writeCharacteristic(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a000900" + STUserUtil.getBindCode()
        )
        handler.sendMessageDelayed(handler.obtainMessage(9), 2000L)
    }
}

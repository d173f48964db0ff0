/*
 * Short static log calls for Bluetooth traffic. Each one passes the message straight to WebBridge
 * at debug, info or error level.
 */
package blelog

import webview.bridge.WebBridge

/**
 * 蓝牙收发的日志：与 WebBridge 的日志相同（LogUtil，受 WebBridge.logEnabled 控制）。
 */
object STBleLogUtil {

    @JvmStatic
    fun d(msg: String) = WebBridge.logDebug(msg)

    @JvmStatic
    fun i(msg: String) = WebBridge.logInfo(msg)

    @JvmStatic
    fun e(msg: String) = WebBridge.logError(msg)
}

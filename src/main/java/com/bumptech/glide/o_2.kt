/*
 * Drives a Bluetooth LE link to a pencil case: it scans, connects, queues characteristic writes
 * and disconnects, and reports each state to a bound connect page. State lives in untyped fields
 * that are cast at each use: a holds the Application, b the BleConnectionManager, e the operation
 * queue, g the connected device and d the page. Every state change goes through e(), which stores
 * the state in c and then sends a local broadcast. The caller must fill a and b before calling e,
 * g or connect, because those casts have no null check.
 */
package com.bumptech.glide

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.h0_2
import androidx.appcompat.app.w0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.BleConnectionManager
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import errors.BleErrorInfo
import operation.BleOperation
import operation.OperationType
import app.messaging.a0_2
import scan.ScanResultCallback
import webview.bridge.WebBridge

/**
 * Holds either the loader, encoder and decoder registries or the BLE connection state,
 * depending on the mode passed to the constructor. Only the BLE mode (1) is built here; the
 * registry mode needs the image library's internals and is left out.
 * Fields: a application, b BleConnectionManager, c connection state, d connect page (ConnectView),
 * e operation queue, f text, g connected device, h its MAC, i its SN, j Bluetooth state receiver.
 */
class o_2 {

    @JvmField
    var h: Any? = null
    @JvmField
    var i: Any? = null
    /**
     * Assigned once, in the constructor, to an h0_2 built with this instance.
     */
    @JvmField
    val j: Any?
    @JvmField
    var a: Any? = null
    @JvmField
    var b: Any? = null
    @JvmField
    var c: Any? = null
    @JvmField
    var d: Any? = null
    @JvmField
    var e: Any? = null
    @JvmField
    var f: Any? = null
    @JvmField
    var g: Any? = null

    /** 连接状态（即 c） */
    val connectState: Any?
        get() = c

    /** 正在连接的页面（即 d），页面销毁时置空 */
    var bindCallback: Any?
        get() = d
        set(value) {
            d = value
        }

    /** Mode 1 sets up the BLE connection state; any other mode builds the registries. */
    constructor(mode: Int) {
        // Mode 1 holds BLE state in these fields. j is a val, so it is assigned here.
        c = BleConnectionState.disconnect
        f = ""
        g = null
        h = ""
        i = ""
        j = h0_2(4, this)
    }

    /**
     * The state is stored before broadcasting, so a receiver that reads connectState sees the new
     * value. The intent carries no extras, and a null or non-Application a makes the cast throw.
     */
    fun e(state: BleConnectionState) {
        c = state
        val intent = Intent("stble_connect_state_action")
        LocalBroadcastManager.getInstance(a as Application).sendBroadcast(intent)
    }

    fun disconnect() {
        WebBridge.logDebug("app 调用断开连接")
        (e as a0_2?)?.clear()
        WebBridge.logDebug("==disconnectDevice==")
        // The queue was cleared just above, so this write is the only pending operation. It is
        // enqueued only while g still holds the device, which is why g is cleared last.
        writeCharacteristic(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a021200"
        )
        val ble = b as BleConnectionManager?
        if (ble != null) {
            // Clears connectedDevice before disconnect, as connect and q also do.
            ble.connectedDevice = null
            ble.disconnect()
        }
        g = null
    }

    /**
     * A failure is reported as a connect failure only while the adapter is on. Otherwise it is
     * shown as Bluetooth being off.
     */
    fun g(error: BleErrorInfo?) {
        val adapter = (b as BleConnectionManager).bluetoothAdapter
        if (adapter != null && adapter.isEnabled) {
            e(BleConnectionState.connectFailure)
            val listener = d
            if (listener != null) {
                val activity = listener as PencilcaseConnectActivity
                if (error != null) {
                    // 100 is the code prepare gives its scan-timeout error. Such an error shows
                    // the localized timeout text instead of its own description.
                    if (error.code == 100) {
                        val text = activity.getString(R.string.pencilcase_scan_connect_timeout)
                        activity.showTitle(text)
                    } else {
                        val description = error.description
                        activity.showTitle(description)
                    }
                } else {
                    // A null error gets the generic connect-failure text.
                    val text = activity.getString(R.string.pencilcase_scan_connect_fail)
                    activity.showTitle(text)
                }
            }
        } else {
            onBleDisabled()
        }
    }

    fun connect(device: STBLEDevice, flag: Boolean) {
        // Casting without a null check, so connect throws if b was never set.
        val ble = b as BleConnectionManager
        val callback = w0_2(this, flag)
        // A non-null appCompatHelper means a connect is in progress, so the old link is dropped
        // before the new device and w0_2 callback are stored.
        if (ble.appCompatHelper != null) {
            WebBridge.logInfo(" 当前正在连接，先停止连接，然后开始连接新设备：" + device.toString())
            ble.connectedDevice = null
            ble.disconnect()
        }
        ble.connectedDevice = device
        ble.appCompatHelper = callback
        val context = ble.application
        // A missing application context counts as no BLE support.
        val supported = if (context == null) false
        else context.applicationContext.packageManager.hasSystemFeature("android.hardware.bluetooth_le")
        val handler = ble.handler
        if (!supported) {
            val message = handler.obtainMessage()
            message.what = 35
            message.obj = BleErrorInfo("当前手机不支持BLE")
            // Failures are posted as message 35. arg1 is -1 here and -2 for Bluetooth off, beside
            // the -3 that prepare uses for its scan timeout.
            message.arg1 = -1
            handler.sendMessage(message)
        } else {
            val bluetoothAdapter = ble.bluetoothAdapter
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                val message = handler.obtainMessage()
                message.what = 33
                handler.sendMessage(message)
                val sdk = Build.VERSION.SDK_INT
                val gattCallback = ble.gattCallback
                val app = ble.application
                // The connectGatt overload that takes a transport exists only from API 23, so
                // older releases use the three-argument form.
                if (sdk >= 23) {
                    // device.device must be non-null here, or the !! throws.
                    device.device!!.connectGatt(app, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                } else {
                    device.device!!.connectGatt(app, false, gattCallback)
                }
                val timeoutMessage = handler.obtainMessage()
                timeoutMessage.what = 36
                // Message 36 is delivered 10000 ms later unless it is removed first.
                handler.sendMessageDelayed(timeoutMessage, 10000L)
            } else {
                val message = handler.obtainMessage()
                message.what = 35
                message.obj = BleErrorInfo("请检查手机蓝牙是否打开")
                message.arg1 = -2
                handler.sendMessage(message)
            }
        }
    }

    /**
     * Also reached from g when the adapter is off. The text is shown only while a page is bound.
     */
    fun onBleDisabled() {
        e(BleConnectionState.offBLE)
        val listener = d
        if (listener != null) {
            val activity = listener as PencilcaseConnectActivity
            val text = activity.getString(R.string.pencilcase_scan_please_open_blue)
            activity.showTitle(text)
        }
    }

    fun q() {
        // Unlike disconnect, this sends no command to the device. It drops the scan callback,
        // stops scanning and disconnects.
        WebBridge.logDebug("app 停止扫描和绑定，取消绑定回调，断开当前连接的设备")
        (b as BleConnectionManager?)?.run {
            callback = null
            stopScan2()
            (b as BleConnectionManager).connectedDevice = null
            (b as BleConnectionManager).disconnect()
        }
        (e as a0_2?)?.clear()
        g = null
    }

    /**
     * 开始扫描文具盒：扫描到第一个文具盒后自动连接它（BleConnectHandler 消息 19）。连接页面先把
     * 自己设为 bindCallback，扫描和连接的状态才会显示在页面上。
     */
    fun prepare() {
        // Does nothing when no manager is set.
        val ble = b as BleConnectionManager? ?: return
        val adapter = ble.bluetoothAdapter
        val scanner = adapter?.bluetoothLeScanner
        // A missing adapter, a disabled adapter and a missing LE scanner are all reported as
        // Bluetooth off.
        if (adapter == null || !adapter.isEnabled || scanner == null) {
            onBleDisabled()
            return
        }
        // 上一次的扫描先停掉，它的结果不再回调
        ble.stopScan2()
        // The new ScanResultCallback is installed only after stopScan2, so the stop does not clear
        // it.
        ble.callback = ScanResultCallback(this)
        ble.scanning = true
        scanner.startScan(ble.scanCallback)
        val handler = ble.handler
        // Message 17 is posted at once, before the timeout message is queued.
        handler.sendEmptyMessage(17)
        // 10 秒内没有扫描到文具盒，按扫描超时报告；扫描到设备时 stopScan2 会移除这条消息
        val timeout = handler.obtainMessage(18)
        timeout.obj = BleErrorInfo(100, "扫描设备超时")
        timeout.arg1 = -3
        handler.sendMessageDelayed(timeout, 10000L)
    }

    fun writeCharacteristic(serviceUuid: String, characteristicUuid: String, data: String) {
        // The write is dropped silently when the data is empty or when the queue, controller or
        // device is missing. After disconnect or q() clear the device, writes go
        // nowhere.
        if (data.isEmpty()) return
        val queue = e as a0_2? ?: return
        val ble = b as BleConnectionManager? ?: return
        val device = g as STBLEDevice? ?: return

        // The operation keeps the manager and device read now, so reassigning g later does not
        // change a write that is already queued.
        val operation = BleOperation()
        operation.type = OperationType.CharacteristicWrite
        operation.manager = ble
        operation.device = device
        operation.serviceUuid = serviceUuid
        operation.characteristicUuid = characteristicUuid
        operation.data = data
        queue.enqueue(operation)
    }
}

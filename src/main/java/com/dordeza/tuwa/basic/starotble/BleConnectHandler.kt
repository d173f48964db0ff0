/*
 * Routes Bluetooth LE connection events, delivered as Message codes on the given Looper, to one of
 * two owners chosen by mode. With mode 0 the codes move a BleConnectionManager through scanning,
 * connecting, service discovery, notification descriptor setup and read/write completion. Many
 * steps post a follow-up message to manager.handler so the stages run in order: 34 leads to 65
 * after 200 ms, a failed 65 leads to 67, 36 becomes 35, 82 becomes 98, and 81 starts the next
 * queued descriptor write. Progress and titles reach a PencilcaseConnectActivity through the
 * manager's callback or appCompatHelper. With any other mode, each code reports a failure result
 * to a PencilcaseBleController.
 */
package com.dordeza.tuwa.basic.starotble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.os.Looper
import android.os.Message
import webview.bridge.WebBridge
import com.bumptech.glide.o_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import errors.BleError
import errors.BleErrorInfo
import errors.ErrorInfo
import format.formatUuid
import app.messaging.a0_2
import bytes.ByteUtil
import connect.ConnectView

/**
 * @describe handler寄存类
 * @param target 目标类
 * @param mode 模式（0：BleConnectionManager; 其他：PencilcaseBleController）
 */
class BleConnectHandler(
    /**
     * 模式（0：BleConnectionManager; 其他：PencilcaseBleController）
     */
    val mode: Int,
    /**
     * 消息队列
     */
    looper: Looper,
    /**
     * 目标类
     */
    val target: Any?
) : Handler(looper) {
    /**
     * Runs on the looper's thread, so branches run one message at a time. Manager fields such as
     * callback, appCompatHelper and connectedDevice are read and cleared here without locking;
     * only descriptorQueue is accessed under synchronized.
     */
    override fun handleMessage(msg: Message) {
        //处理消息
        when (mode) {
            // Mode 0 requires target to be a BleConnectionManager. Every branch casts it, so any
            // other target type makes the cast throw ClassCastException.
            0 -> {
                // Codes group by stage: 17–19 scan, 33–36 connection, 50 disconnect, 65–67 service
                // discovery, 81/82 descriptor writes, 97/98 notification registration, 114 write
                // result, 130/131 read result, and 115 a logged write timeout. Codes not listed
                // fall through to Handler.handleMessage.
                when (msg.what) {
                    // 17 only sets the searching state and the scanning title. It changes no
                    // manager fields.
                    17 -> {
                        //开始扫描
                        WebBridge.logDebug("------ 开始扫描蓝牙设备 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        val operator = manager.callback
                        // UI updates happen only while a scan callback is registered. With a null
                        // callback the message is logged and otherwise ignored.
                        if (operator != null) {
                            (operator.listener as o_2).e(BleConnectionState.searching)
                            // d is nullable. A non-null value is cast straight to
                            // PencilcaseConnectActivity, so the title can be set only on that
                            // activity type.
                            val connectView = (operator.listener as o_2).d as ConnectView?
                            if (connectView != null) {
                                val activity = connectView as PencilcaseConnectActivity
                                val scanning = activity.getString(R.string.pencilcase_scan_scanning)
                                activity.setFragmentTitle(scanning)
                            }
                        }
                    }
                    // 19 carries the found STBLEDevice in obj.
                    19 -> {
                        //发现文具盒设备
                        WebBridge.logDebug("------ 扫描到文具盒设备 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // Scanning stops first, even when no callback is registered, so a
                        // discovery that arrives after the callback is cleared still ends the
                        // scan.
                        manager.stopScan2()
                        val operator = manager.callback
                        if (operator != null) {
                            val device = msg.obj as STBLEDevice
                            WebBridge.logDebug(device.toString())
                            (operator.listener as o_2).connect(device, false)
                            // Clearing callback makes the scan result one-shot. A second 19 for
                            // another device finds callback null and only stops the scan, so
                            // connect runs at most once per registered callback.
                            manager.callback = null
                        }
                    }
                    18 -> {
                        //扫描失败
                        WebBridge.logDebug("------ 扫描失败 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        manager.stopScan2()
                        val operator = manager.callback
                        if (operator != null) {
                            val error = msg.obj as BleError
                            // arg1 carries a numeric failure code that is only logged. The
                            // BleError in obj is what the listener receives.
                            val code = msg.arg1
                            WebBridge.logError("==== 扫描设备失败：$code")
                            (operator.listener as o_2).g(error)
                            // After this, any later 18 or 19 only stops the scan and notifies
                            // nobody.
                            manager.callback = null
                        }
                    }
                    33 -> {
                        //【开始连接设备】
                        WebBridge.logDebug("------ 开始连接设备 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // appCompatHelper holds the connection attempt in progress. When it is
                        // null, the device is not logged and the UI is left as it is.
                        val holder = manager.appCompatHelper
                        if (holder != null) {
                            WebBridge.logDebug(manager.connectedDevice!!.toString())
                            //是否重连
                            if (holder.a) {
                                val controller = holder.b as o_2
                                controller.e(BleConnectionState.reConnect)
                                val connectView = controller.d as ConnectView?
                                if (connectView != null) {
                                    val activity = connectView as PencilcaseConnectActivity
                                    val reconnecting = activity.getString(R.string.pencilcase_scan_reconnecting)
                                    activity.setFragmentTitle(reconnecting)
                                }
                            } else {
                                val controller = holder.b as o_2
                                controller.e(BleConnectionState.connecting)
                                val connectView = controller.d as ConnectView?
                                if (connectView != null) {
                                    val activity = connectView as PencilcaseConnectActivity
                                    val connecting = activity.getString(R.string.pencilcase_scan_connecting)
                                    activity.setFragmentTitle(connecting)
                                }
                            }
                        }
                    }
                    34 -> {
                        //【连接设备成功】
                        WebBridge.logDebug("------ 连接设备成功 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        val holder = manager.appCompatHelper
                        val handler = manager.handler
                        // Service discovery is not started inline. A 65 is posted on
                        // manager.handler to run 200 ms later, so this branch returns at once and
                        // discovery begins after the delay.
                        handler.sendMessageDelayed(handler.obtainMessage(65), 200)
                    }
                    35 -> {
                        //【连接设备失败】
                        WebBridge.logDebug("------ 连接设备失败 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // disconnect runs even when holder is null, so a failure that arrives
                        // after the attempt was cleared still tears down the link.
                        manager.disconnect()
                        val holder = manager.appCompatHelper
                        if (holder != null) {
                            val status = msg.arg1
                            val error = msg.obj as BleError
                            WebBridge.logError(" 连接设备失败 status = $status， error = " + error.description)
                            (holder.b as o_2).g(error)
                            // Clearing both fields ends the attempt. A later 35, 67 or 98 then
                            // finds holder null and reports to no listener.
                            manager.appCompatHelper = null
                            manager.connectedDevice = null
                        }
                    }
                    36 -> {
                        //【连接设备超时】
                        WebBridge.logDebug("------ 连接设备超时 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // A timeout is turned into an ordinary connect failure: 35 is posted with
                        // a BleErrorInfo and arg1 -3, so the 35 branch handles teardown and
                        // listener reporting for both cases.
                        val m = manager.handler.obtainMessage()
                        m.what = 35
                        m.obj = BleErrorInfo("连接设备超时")
                        m.arg1 = -3
                        manager.handler.sendMessage(m)
                    }
                    50 -> {
                        //【断开连接】
                        WebBridge.logDebug("------ 断开连接 ------")
                        val holder = (target as BleConnectionManager).appCompatHelper
                        if (holder != null) {
                            // obj may be null when a disconnect carries no error. The description
                            // is logged only for a non-null error.
                            val error = msg.obj as BleError?
                            if (error != null) {
                                WebBridge.logError("==== 设备断开连接：" + error.description)
                            }
                            val b = holder.b as o_2
                            // The listener's e value, when non-null, is cast to a0_2 and cleared
                            // before the disconnect title is shown.
                            val bleOperator = b.e as a0_2?
                            if (bleOperator != null) {
                                bleOperator.clear()
                            }
                            val connectView = b.d as ConnectView?
                            if (connectView != null) {
                                val activity = connectView as PencilcaseConnectActivity
                                val disconnect = activity.getString(R.string.pencilcase_scan_disconnect)
                                if (error != null) {
                                    LogUtil.i("设备已断开：" + error.description)
                                }
                                activity.showTitle(disconnect)
                            }
                            WebBridge.logDebug("[STBLEConnect] doDisconnect 接收到设备断开的消息")
                            // The disconnect state is set last, after the clear and the title
                            // update. Unlike 35, this branch leaves appCompatHelper and
                            // connectedDevice as they are.
                            b.e(BleConnectionState.disconnect)
                        }
                    }
                    65 -> {
                        //【开始发现服务】
                        WebBridge.logDebug("------ 开始发现服务 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        val gatt = manager.gatt
                        if (gatt != null) {
                            // discoverServices returns false when the request could not be
                            // started. That case becomes message 67 with arg1 -1. A true return
                            // posts nothing here.
                            if (!gatt.discoverServices()) {
                                val m2 = manager.handler.obtainMessage()
                                m2.what = 67
                                m2.arg1 = -1 // 状态码
                                manager.handler.sendMessage(m2)
                            }
                        }
                    }
                    66 -> {
                        //【发现服务成功】
                        WebBridge.logDebug("------ 发现服务成功 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        val holder = manager.appCompatHelper
                        val gatt = manager.gatt
                        if (gatt != null) {
                            // Walks every service and characteristic and logs each one.
                            // Characteristics with PROPERTY_NOTIFY also get notification enabled
                            // locally and their descriptor queued for writing.
                            val serviceList = gatt.services
                            for (service in serviceList) {
                                WebBridge.logDebug("=> service uuid = " + service.uuid.toString().formatUuid())
                                val characteristicList = service.characteristics
                                for (characteristic in characteristicList) {
                                    val characteristicUuidStr = characteristic.uuid.toString()
                                    //characteristic 属性
                                    val propertyStr = StringBuilder()
                                    val property = characteristic.properties
                                    // Each property test masks one flag. For example, properties
                                    // 0x12 (PROPERTY_NOTIFY 0x10 | PROPERTY_READ 0x02) passes only
                                    // the Notify and Read tests and logs "Notify , Read ".
                                    if (property and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                                        propertyStr.append("Notify").append(" , ")
                                        // 需要设置Characteristic特征值变化通知：
                                        // ---Android开发中BluetoothGatt类的setCharacteristicNotification()方法
                                        // -----注意，如果设置了之后，Android接收到设备推送的消息会有“特征值变化”，否则Android端不会
                                        val gatt2 = manager.gatt
                                        if (gatt2 != null) {
                                            val enabled = true
                                            // A false return posts 98 with arg1 -1, and the loops
                                            // go on, so later characteristics are still handled
                                            // and every failing characteristic posts its own 98.
                                            if (!gatt2.setCharacteristicNotification(
                                                    characteristic,
                                                    enabled
                                                )
                                            ) {
                                                WebBridge.logError("setCharacteristicNotification设置失败, characteristicUuidStr = " + characteristic.uuid.toString() + ", enabled = " + enabled)
                                                val m3 = manager.handler.obtainMessage()
                                                m3.what = 98
                                                m3.arg1 = -1 // 状态码
                                                manager.handler.sendMessage(m3)
                                            } else {
                                                // Only the client characteristic configuration
                                                // descriptor of a notifying characteristic gets
                                                // ENABLE_NOTIFICATION_VALUE and is queued.
                                                for (i in characteristic.descriptors.indices) {
                                                    val descriptor = characteristic.descriptors[i]
                                                    // Descriptors whose UUID differs from this fixed
                                                    // value are skipped, so each notifying
                                                    // characteristic queues at most the matching
                                                    // descriptor.
                                                    if (descriptor.uuid != java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")) continue
                                                    descriptor.value =
                                                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                                    // The add is synchronized on descriptorQueue itself,
                                                    // so any other code that reads or removes entries
                                                    // must lock the same object.
                                                    synchronized(manager.descriptorQueue) {
                                                        manager.descriptorQueue.add(
                                                            descriptor
                                                        )
                                                    }
                                                    // If busy is false, processing starts now. Otherwise
                                                    // the entry waits in the queue until the 81 branch
                                                    // resets busy and calls processDescriptorQueue
                                                    // again, so the descriptor writes are issued one
                                                    // after another.
                                                    if (!manager.busy.get()) {
                                                        manager.processDescriptorQueue() // 发送第一个
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (property and BluetoothGattCharacteristic.PROPERTY_INDICATE > 0) {
                                        propertyStr.append("Indicate").append(" , ")
                                    }
                                    if (property and BluetoothGattCharacteristic.PROPERTY_READ > 0) {
                                        propertyStr.append("Read").append(" , ")
                                    }
                                    if (property and BluetoothGattCharacteristic.PROPERTY_WRITE > 0) {
                                        propertyStr.append("Write").append(" , ")
                                    }
                                    if (property and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE > 0) {
                                        propertyStr.append("WriteNoResponse").append(" , ")
                                    }
                                    // Removes the comma of the last separator: "Notify , Read , "
                                    // loses its final comma. An empty builder, when no listed
                                    // property is set, stays empty.
                                    if (propertyStr.length > 1) {
                                        propertyStr.delete(
                                            propertyStr.length - 2,
                                            propertyStr.length - 1
                                        )
                                    }
                                    WebBridge.logDebug(
                                        "      characteristic uuid = " + characteristicUuidStr.formatUuid() + " ( " + propertyStr.toString() + ")"
                                    )
                                }
                            }
                        }
                    }
                    67 -> {
                        //【发现服务失败】
                        WebBridge.logDebug("------ 发现服务失败 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // Handled like 35: disconnect first, then report and clear the attempt.
                        // This branch builds its own BleErrorInfo, and arg1 is only logged.
                        manager.disconnect()
                        val holder = manager.appCompatHelper
                        if (holder != null) {
                            val status = msg.arg1
                            val error: BleError = BleErrorInfo("发现服务失败")
                            WebBridge.logError(" 设备发现服务失败 status = $status， error = " + error.description)
                            (holder.b as o_2).g(error)
                            manager.appCompatHelper = null
                            manager.connectedDevice = null
                        }
                    }
                    // 97 ends the connect flow successfully. removeCallbacksAndMessages(null)
                    // drops every pending message and Runnable on manager.handler, so nothing
                    // still queued there runs after success. Then holder.a is called with the
                    // device, true, 0 and no error.
                    97 -> {
                        //【注册监听成功】
                        WebBridge.logDebug("------ 注册监听成功 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        //移除所有待处理的消息
                        manager.handler.removeCallbacksAndMessages(null)
                        //通知连接成功
                        val holder = manager.appCompatHelper
                        if (holder != null) {
                            holder.a(manager.connectedDevice, true, 0, null)
                        }
                    }
                    98 -> {
                        //【注册监听失败】
                        WebBridge.logDebug("------ 注册监听失败 ------")
                        val manager: BleConnectionManager = target as BleConnectionManager
                        manager.disconnect()
                        val holder = manager.appCompatHelper
                        if (holder != null) {
                            // The incoming arg1 is passed as the code. A 98 converted from 82
                            // forwards the descriptor write status, and one posted after
                            // setCharacteristicNotification returned false forwards -1.
                            holder.a(
                                manager.connectedDevice,
                                false,
                                msg.arg1,
                                BleErrorInfo("注册监听失败")
                            )
                            // The fields are cleared only after reporting, so holder.a still
                            // receives the device that failed.
                            manager.appCompatHelper = null
                            manager.connectedDevice = null
                        }
                    }
                    114 -> {
                        //写结果
                        val status = msg.arg1
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // BluetoothGatt.GATT_SUCCESS is 0. Any other status, for example 5, is
                        // reported as a failure whose text ends "status = 5".
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            manager.onWriteFinished(true, null)
                            return
                        }
                        val error = BleErrorInfo("写结果 回调失败 onCharacteristicWrite status = $status")
                        manager.onWriteFinished(false, error)
                    }
                    130 -> {
                        //解析读取结果
                        val characteristic: BluetoothGattCharacteristic =
                            msg.obj as BluetoothGattCharacteristic
                        val status = msg.arg1
                        // characteristic.value is read once, and the same array is hex-logged and
                        // forwarded below.
                        val data = characteristic.value
                        val value: String = ByteUtil.toHex(data)
                        WebBridge.logDebug("[系统回调]Read Result: " + characteristic.uuid.toString().formatUuid() + " | status = " + status + " | value = " + value)
                        val manager: BleConnectionManager = target as BleConnectionManager
                        if (status == BluetoothGatt.GATT_SUCCESS) {
                            manager.onReadFinished(true, null)
                        } else {
                            val error = BleErrorInfo("onCharacteristicRead status = $status")
                            manager.onReadFinished(false, error)
                        }
                        // Read data goes to MainHandlerHolder and UpgraderHolder only while a
                        // connection holder exists, and whatever the read status was.
                        if (manager.appCompatHelper != null) {
                            MainHandlerHolder.mainHandler.onCharacteristicNotify(characteristic, data)
                            UpgraderHolder.upgrader.onCharacteristicChanged(characteristic, data)
                        }
                    }
                    // 131 reports a read failure with a fixed status text of -1 and carries no
                    // characteristic data.
                    131 -> {
                        //读取失败
                        (target as BleConnectionManager).onReadFinished(
                            false, BleErrorInfo("onCharacteristicRead status = -1")
                        )
                    }
                    81 -> {
                        //描述符写入成功
                        val manager: BleConnectionManager = target as BleConnectionManager
                        // busy must be false before processDescriptorQueue runs again, otherwise
                        // the next queued descriptor would not be sent.
                        manager.busy.set(false)
                        manager.processDescriptorQueue() // 成功后，继续下一个
                    }
                    82 -> {
                        //描述符写入失败，转为注册监听失败
                        val m2 = (target as BleConnectionManager).handler.obtainMessage()
                        m2.what = 98
                        // The descriptor write status is copied into arg1 so the 98 failure report
                        // carries it.
                        m2.arg1 = msg.arg1
                        (target as BleConnectionManager).handler.sendMessage(m2)
                    }
                    // 115 only logs. It does not reset busy and does not fail the pending
                    // operation.
                    115 -> {
                        //出现问题2s超时
                        WebBridge.logDebug("🙅🙅🙅🙅🙅🙅🙅🙅\u200d问题有点严重，写入操作没有回应，2s超时了！！一直不回应就会卡住队列！！")
                    }
                    else -> super.handleMessage(msg)
                }
            }
            else -> {
                // Any other mode treats target as a PencilcaseBleController. Each branch reports a
                // failure: false, a null result, or a new ErrorInfo or BleErrorInfo. This inner
                // when has no else, so unknown codes are dropped without calling super.
                when (msg.what) {
                    9 -> {
                        (target as PencilcaseBleController).onBindResult(false, ErrorInfo())
                    }
                    10 -> {
                        val controller = target as PencilcaseBleController
                        ErrorInfo()
                        controller.onUnbindResult(false)
                    }
                    12 -> {
                        val controller = target as PencilcaseBleController
                        ErrorInfo()
                        controller.onSetTimeResult(false)
                    }
                    14 -> {
                        val controller = target as PencilcaseBleController
                        ErrorInfo()
                        controller.onEditTimeResult(false)
                    }
                    13 -> {
                        (target as PencilcaseBleController).onFlashEraseResult(ErrorInfo())
                    }
                    11 -> {
                        (target as PencilcaseBleController).onStationeryStateResult(null, BleErrorInfo())
                    }
                    15 -> {
                        (target as PencilcaseBleController).onTodayTimeResult(
                            null, ErrorInfo()
                        )
                    }
                    3 -> {
                        (target as PencilcaseBleController).onFirmwareVersionResult(
                            null, ErrorInfo()
                        )
                    }
                    16 -> {
                        (target as PencilcaseBleController).onNextDayTimeResult(
                            null, ErrorInfo()
                        )
                    }
                    129 -> {
                        (target as PencilcaseBleController).onHistoryResult(ErrorInfo())
                    }
                    // Message 2 first removes any other pending 2 messages. It then calls
                    // snListener once with a null reply and an error and clears the field, so a
                    // later reply finds no listener.
                    2 -> {
                        val controller = target as PencilcaseBleController
                        val error = ErrorInfo()
                        controller.handler!!.removeMessages(2)
                        val snCallback = controller.snListener
                        if (snCallback != null) {
                            snCallback.onReply(null, error)
                            controller.snListener = null
                        }
                    }
                    132 -> {
                        (target as PencilcaseBleController).onUsedCountResult(ErrorInfo())
                    }
                    // 10777 sends the same failure report as code 3.
                    10777 -> {
                        (target as PencilcaseBleController).onFirmwareVersionResult(
                            null, ErrorInfo()
                        )
                    }
                }
            }
        }
    }
}

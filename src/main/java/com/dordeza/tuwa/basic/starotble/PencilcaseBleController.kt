/*
 * Runs request-and-reply exchanges with a pencil-case device over BLE and sends each reply to the
 * one listener waiting for it. Each request method removes any pending timeout with the same
 * message code, stores its listener in a field, sends a fixed command and posts a delayed message
 * on handler after 2000 ms. onCharacteristicNotify reads the code in byte 2 of the reply and picks
 * a result method. That method removes the timeout message, calls the stored listener and sets the
 * field to null, so each field holds at most one pending request. Every request and result method
 * uses handler with !!, so handler must be set first. BleManager returns the shared device object,
 * and the two extension functions forward hex text to writeCharacteristic.
 */
package com.dordeza.tuwa.basic.starotble

import android.bluetooth.BluetoothGattCharacteristic
import androidx.appcompat.app.w0_2
import app.messaging.a0_2
import bytes.ByteUtil
import app.callbacks.CallbackDispatcher
import app.callbacks.DeferredActionTask
import callbacks.IndexedCallback
import app.callbacks.ListenerDispatcher
import app.callbacks.MultiActionTask
import checktime.CheckModel
import checktime.RepeatType
import com.bumptech.glide.o_2
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel
import com.dordeza.tuwa.data.db.STPencilcaseHexHistoryDBModel
import com.dordeza.tuwa.data.db.STPencilcaseParseHistoryDBModel
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeEditActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoBleCallback
import com.dordeza.tuwa.ui.pencilcase.manager.ResultForwarder
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.viewmodel.TodayTaskViewModel
import bleerror.ErrorInfo
import operation.BleOperation
import operation.OperationType
import tasks.IndexedTask
import blelog.STBleLogUtil
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * 文具盒 BLE 命令：
 * - 写入指令后发送 2 秒超时消息；
 * - 收到设备回应时移除超时消息，并回调结果。
 */
class PencilcaseBleController {
    /**
     * Shared timer for all requests. Each request posts a message whose what equals its code, and
     * the matching reply removes it. It must be non-null before any request or result method runs.
     */
    @JvmField
    var handler: BleConnectHandler? = null

    /**
     * Pending SN request, set by readSN and cleared once its reply is delivered. A second readSN
     * before the reply replaces it, so only the latest caller hears back.
     */
    @JvmField
    var snListener: ReplyListener? = null
    /**
     * Set by readFirmwareVersion and cleared in onFirmwareVersionResult after one call.
     */
    @JvmField
    var firmwareVersionListener: ResultListener? = null
    /**
     * No method here assigns it. onBindResult reads its target, acts on success or failure, then
     * clears it.
     */
    @JvmField
    var bindCallback: CallbackDispatcher? = null
    /**
     * Read and cleared only in onUnbindResult, whose activity supplies the pencil-case record and
     * the UI context.
     */
    @JvmField
    var unbindCallback: PencilcaseInfoBleCallback? = null
    /**
     * Must be a ListenerDispatcher whose data is a three-argument function, or the casts in
     * onStationeryStateResult throw.
     */
    @JvmField
    var stationeryStateListener: StatusListener? = null
    /**
     * Set by the time sync inside onBindResult. onSetTimeResult only logs and clears it and never
     * invokes it.
     */
    @JvmField
    var syncTimeCallback: IndexedCallback? = null
    /**
     * Must be a PencilcaseInfoBleCallback when the battery value arrives, because the notify path
     * casts it and posts the level to its activity.
     */
    @JvmField
    var batteryPowerListener: ConnectionListener? = null
    /**
     * Must be a ProductCallbackDispatcher whose target is a TodayTaskViewModel.
     */
    @JvmField
    var todayCheckTimeListener: TimeoutListener? = null
    /**
     * Must be a ProductCallbackDispatcher whose target is a PencilcaseCheckTimeActivity.
     */
    @JvmField
    var nextDayCheckTimeListener: ProgressListener? = null
    /**
     * Its data must be a PencilcaseCheckTimeEditActivity and its host a Ref.ObjectRef, as cast in
     * onEditTimeResult.
     */
    @JvmField
    var timeSettingCallback: ListenerDispatcher? = null
    /**
     * Must be a ResultForwarder whose callback takes (Boolean, String?).
     */
    @JvmField
    var eraseFlashListener: BleEventListener? = null
    /**
     * Both this field and usedCountListener are cast to OtaStepHandler when their result arrives.
     */
    @JvmField
    var historyListener: PacketListener? = null
    @JvmField
    var usedCountListener: DataListener? = null

    /**
     * 处理设备回应的特征值数据，并回调结果。
     * @param value 原始蓝牙返回的字节数组
     */
    fun onCharacteristicNotify(characteristic: BluetoothGattCharacteristic, value: ByteArray?) {
        // A null payload is dropped before any UUID check, so no timeout is cancelled and the
        // pending timeout message stays queued.
        if (value == null) return
        // Replies on ff01 carry the request code in byte 2 and their payload from byte 4. The
        // third byte of each command sent on ff01 is that same code; for example, 5a020b00 carries
        // 0x0b = 11, the stationery-state code.
        if (characteristic.uuid.toString().equals("0000ff01-0000-1000-8000-00805f9b34fb", ignoreCase = true)) {
            val size = value.size
            // Several branches read byte 4 without another check, so anything shorter than 5 bytes
            // is ignored and the request is left to its timeout.
            if (size < 5) return
            // toUByte keeps codes above 127 positive; for example, byte 0x81 becomes 129 instead
            // of -127.
            val requestCode = value[2].toUByte().toInt()
            val snCommand = 2
            if (snCommand == requestCode) {
                // Everything from byte 4 to the end is decoded as UTF-8 SN text, and byte 3 is
                // skipped.
                val sn: String =
                    String(value.copyOfRange(4, value.size), StandardCharsets.UTF_8)
                STBleLogUtil.i("获取到sn：$sn")
                // Cancels readSN's timeout (what 2) before notifying. The listener is then
                // cleared, so a late duplicate reply reaches no one.
                handler!!.removeMessages(2)
                snListener?.onReply(sn, null)
                snListener = null
            } else {
                val firmwareVersionCommand = 3
                if (firmwareVersionCommand == requestCode) {
                    // Holds the firmware version text taken from byte 4 onward.
                    val bindCode: String =
                        String(value.copyOfRange(4, value.size), StandardCharsets.UTF_8)
                    STBleLogUtil.i("获取到固件版本：$bindCode")
                    onFirmwareVersionResult(bindCode, null)
                } else {
                    val bindCommand = 9
                    if (bindCommand == requestCode) {
                        // 09：绑定指令
                        val isSuccess = value[4].toInt() == 1
                        STBleLogUtil.i("------ 绑定结果：$isSuccess ------")
                        onBindResult(isSuccess, null)
                    } else {
                        val unbindCommand = 10
                        val stationeryStateCommand = 11
                        if (unbindCommand == requestCode) {
                            // 0A：解除绑定指令
                            val isSuccess = value[4].toInt() == 1
                            STBleLogUtil.i("解除绑定结果：$isSuccess")
                            onUnbindResult(isSuccess)
                        } else if (stationeryStateCommand == requestCode) {
                            // 0B：读取文具盒当前状态指令
                            onStationeryStateResult(
                                value.copyOfRange(4, value.size),
                                null
                            )
                        } else if (12 == requestCode) {
                            // Reply to the time sync sent after binding, whose command prefix
                            // 5a0a0c00 carries code 12 in its third byte.
                            val isSuccess = value[4].toInt() == 1
                            onSetTimeResult(isSuccess)
                        } else if (13 == requestCode) {
                            // A status byte of 1 means the erase succeeded; on failure no local
                            // data is deleted.
                            val isSuccess = value[4].toInt() == 1
                            // A fresh ErrorInfo stands for failure, so onFlashEraseResult takes
                            // its error branch.
                            onFlashEraseResult(if (isSuccess) null else ErrorInfo())
                        } else if (14 == requestCode) {
                            // Reply to a check-time edit; only the status byte is used.
                            val isSuccess = value[4].toInt() == 1
                            onEditTimeResult(isSuccess)
                        } else if (15 == requestCode) {
                            // Only a 21-byte reply is parsed: 5 header bytes plus 16 bytes, which
                            // is room for four 4-byte entries. Any other length is ignored and the
                            // timeout is left pending.
                            val size: Int = value.size
                            if (size == 10 + 11) {
                                val timeList = ArrayList<CheckModel>()
                                val tmpValue = value.copyOfRange(5, size)
                                // Byte 4 is the entry count, capped at 16 / 4 = 4. A count byte of
                                // 2 yields two entries, and a negative signed byte gives an empty
                                // list.
                                val count = minOf(value[4].toInt(), tmpValue.size / 4)
                                for (k in 0 until count) {
                                    // 每项4字节：前3字节为时间，第4字节为重复类型
                                    val item =
                                        Arrays.copyOfRange(tmpValue, (k * 4), (k + 1) * 4)
                                    val intHex = ByteArray(4)
                                    Arrays.fill(intHex, 0.toByte())
                                    intHex[0] = item[0]
                                    intHex[1] = item[1]
                                    intHex[2] = item[2]
                                    // The three time bytes are padded with a zero fourth byte and
                                    // read by ByteUtil.readUInt32, so the byte order is whatever
                                    // readUInt32 uses.
                                    val hour = ByteUtil.readUInt32(0, intHex)
                                    // Repeat byte 31 maps to WorkDay, 96 maps to WeekDay, and any
                                    // other value maps to EveryDay.
                                    val repeatType = if (31 == item[3].toInt()) {
                                        RepeatType.WorkDay
                                    } else if (96 == item[3].toInt()) {
                                        RepeatType.WeekDay
                                    } else {
                                        RepeatType.EveryDay
                                    }
                                    val checkModel = CheckModel(hour, repeatType)
                                    timeList.add(checkModel)
                                }
                                STBleLogUtil.i("设备回应“每日检查“设定的时间timeList: $timeList")
                                // The array is passed on with nullable elements, and
                                // onTodayTimeResult filters the nulls out again.
                                val modelArr: Array<CheckModel?> = timeList.toTypedArray<CheckModel?>()
                                onTodayTimeResult(modelArr, null)
                            }
                        } else if (16 == requestCode) {
                            // Same 21-byte layout and parsing as code 15, but the result goes to
                            // the next-day handler.
                            val size: Int = value.size
                            if (size == 10 + 11) {
                                val timeList = ArrayList<CheckModel>()
                                val tmpValue = value.copyOfRange(5, size)
                                val count = minOf(value[4].toInt(), tmpValue.size / 4)
                                for (k in 0 until count) {
                                    // 每项4字节：前3字节为时间，第4字节为重复类型
                                    val item =
                                        Arrays.copyOfRange(tmpValue, (k * 4), (k + 1) * 4)
                                    val intHex = ByteArray(4)
                                    Arrays.fill(intHex, 0.toByte())
                                    intHex[0] = item[0]
                                    intHex[1] = item[1]
                                    intHex[2] = item[2]
                                    val hour = ByteUtil.readUInt32(0, intHex)
                                    val repeatType = if (31 == item[3].toInt()) {
                                        RepeatType.WorkDay
                                    } else if (96 == item[3].toInt()) {
                                        RepeatType.WeekDay
                                    } else {
                                        RepeatType.EveryDay
                                    }
                                    val checkModel = CheckModel(hour, repeatType)
                                    timeList.add(checkModel)
                                }
                                STBleLogUtil.i("设备回应“次日检查“设定的时间timeList: $timeList")
                                val modelArr: Array<CheckModel?> = timeList.toTypedArray<CheckModel?>()
                                // onNextDayTimeResult cancels message 16 and clears its listener.
                                onNextDayTimeResult(modelArr, null)
                            }
                        }
                    }
                }
            }
        } else if (characteristic.uuid.toString()
                .equals("0000ff02-0000-1000-8000-00805f9b34fb", ignoreCase = true)
        ) {
            // ff02 carries the history and usage replies. Only the code in byte 2 is read here,
            // and the rest of the payload is not parsed.
            val size = value.size
            if (size < 5) return
            val requestCode = value[2].toUByte().toInt()
            val historyCommand = 129
            // 0x81 read through toUByte is 129, the third byte of the 5a00810001 history request.
            if (historyCommand == requestCode) {
                onHistoryResult(null)
            } else {
                val usedCountCommand = 132
                if (usedCountCommand == requestCode) {
                    // Code 132 (0x84) answers requestPencilcaseUsedCountJson. Both ff02 calls pass
                    // a null error.
                    onUsedCountResult(null)
                }
            }
        } else if (characteristic.uuid.toString()
                .equals("00002a19-0000-1000-8000-00805f9b34fb", ignoreCase = true)
        ) {
            val size = value.size
            // This is the standard Battery Level characteristic, whose byte 0 is the level.
            // Masking with 0xff makes 0xFF read as 255 rather than -1.
            if (size <1) return

            val batteryPower = value[0].toInt() and 0xff

            STBleLogUtil.i("读取到电量：$batteryPower")

            // 10777 is the what value that readBatteryPower posts, so removing it cancels the
            // battery timeout.
            handler!!.removeMessages(10777)
            val listener = batteryPowerListener
            if (listener != null) {
                // This cast throws unless the listener is a PencilcaseInfoBleCallback. The level
                // is posted to its activity's UI thread, and the field is cleared only when a
                // listener was waiting.
                val activity = (listener as PencilcaseInfoBleCallback).activity
                activity.runOnUiThread(IndexedTask(batteryPower, 2, activity))
                batteryPowerListener = null
            }
        }
    }

    /**
     * 文具盒当前状态指令处理结果
     */
    fun onStationeryStateResult(value: ByteArray?, error: ErrorInfo?) {
        // Removes the timeout posted by readCurrentStationeryState even when no listener is
        // waiting.
        handler!!.removeMessages(11)
        val listener = stationeryStateListener
        if (listener != null) {
            val dispatcher = listener as ListenerDispatcher
            @Suppress("UNCHECKED_CAST")
            val callback = dispatcher.data as Function3<Any?, Any?, Any?, Any?>
            // Success needs a non-empty payload and no error. Otherwise the callback gets (null,
            // null, error), and error may itself be null when the payload is empty.
            if (value != null && value.isNotEmpty() && error == null) {
                LogUtil.i("    app接收到文具盒状态，解析数据，并插入到数据库中")
                // The SN is BleManager.instance.i cast to String, and the cast throws if that
                // value has another type.
                val sn = BleManager.instance.i as String
                val list = PencilcaseManager.parseHistoryData(sn, value)
                LogUtil.i("    文具盒状态 解析后parseInfo：$list")
                // The callback receives the raw bytes, the parsed list and a null error, in that
                // order.
                callback.invoke(value, list, null)
            } else {
                callback.invoke(null, null, error)
            }
            stationeryStateListener = null
        }
    }

    /**
     * 查询设备固件版本结果回调
     */
    fun onFirmwareVersionResult(bindCode: String?, error: ErrorInfo?) {
        // Cancels message 3, the timeout posted by readFirmwareVersion.
        handler!!.removeMessages(3)
        firmwareVersionListener?.onResult(bindCode, error)
        firmwareVersionListener = null
    }

    /**
     * 请求文具盒历史记录结果回调
     */
    fun onHistoryResult(error: ErrorInfo?) {
        // Cancels the timeout posted by requestPencilcaseHistory.
        handler!!.removeMessages(129)
        val listener = historyListener
        if (listener != null) {
            // This cast throws unless the listener is an OtaStepHandler.
            val receiver = (listener as OtaStepHandler).owner
            // Only an error does work here. It sends the history command ending in 00 instead of
            // 01 and reports failure through onSyncDataResult; a null error just clears the
            // listener.
            if (error != null) {
                BleManager.instance.r(
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff02-0000-1000-8000-00805f9b34fb",
                    "5a00810000"
                )
                receiver.onSyncDataResult(null, true, false, error)
            }
            historyListener = null
        }
    }

    /**
     * 请求文具盒使用数据结果回调
     */
    fun onUsedCountResult(error: ErrorInfo?) {
        handler!!.removeMessages(132)
        val listener = usedCountListener
        if (listener != null) {
            val receiver = (listener as OtaStepHandler).owner
            if (error != null) {
                // Unlike the history path, an error here also cancels the owner's request and
                // missing timers before the 00-ending command is sent.
                receiver.cancelRequestTimer()
                receiver.cancelMissingTimer()
                BleManager.instance.r(
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff02-0000-1000-8000-00805f9b34fb",
                    "5a00840000"
                )
                receiver.onSyncDataResult(null, true, false, error)
            }
            usedCountListener = null
        }
    }

    /**
     * 发送当前时间给设备 设置设置时间后的应答
     * @param isSuccess true:成功
     */
    fun onSetTimeResult(isSuccess: Boolean) {
        // Cancels the timeout posted by the time sync in onBindResult.
        handler!!.removeMessages(12)
        // The callback is only logged about and cleared, so a caller gets no result through it.
        if (syncTimeCallback != null) {
            if (isSuccess) {
                STBleLogUtil.d("设置设备时间成功")
            } else {
                STBleLogUtil.e("设置设备时间失败")
            }
            syncTimeCallback = null
        }
    }

    /**
     * 重置文具盒，擦出所有数据，并恢复到出厂设置
     * @param error fail error
     */
    fun onFlashEraseResult(error: ErrorInfo?) {
        handler!!.removeMessages(13)

        val listener = eraseFlashListener
        if (listener != null) {
            @Suppress("UNCHECKED_CAST")
            val callback = (listener as ResultForwarder).callback as (Boolean, String?) -> Unit
            if (error != null) {
                LogUtil.i("========== 擦出Flash失败：$error")
                callback.invoke(false, "擦出Flash失败")
            } else {
                // The local day-check, hex-history and parsed-history tables are cleared only
                // after the device confirms the erase, which keeps local data matching the device.
                STPencilcaseDayCheckDBModel.deleteAllModels()
                STPencilcaseHexHistoryDBModel.deleteAllModels()
                STPencilcaseParseHistoryDBModel.deleteAllModels()
                callback.invoke(true, "重置成功")
            }
            eraseFlashListener = null
        }
    }

    /**
     * 编辑时间后的应答
     * @param isSuccess true:成功
     */
    fun onEditTimeResult(isSuccess: Boolean) {
        handler!!.removeMessages(14)
        val dispatcher = timeSettingCallback
        if (dispatcher != null) {
            // These casts throw unless data is a PencilcaseCheckTimeEditActivity and host is a
            // Ref.ObjectRef. The result is then posted to the activity's UI thread.
            val activity = dispatcher.data as PencilcaseCheckTimeEditActivity
            @Suppress("UNCHECKED_CAST")
            val notStr = dispatcher.host as Ref.ObjectRef<Any>
            activity.runOnUiThread(DeferredActionTask(isSuccess, notStr, activity))
            timeSettingCallback = null
        }
    }

    /**
     * 每日检查时间结果 app获取当天需要检查的时间
     */
    fun onTodayTimeResult(data: Array<CheckModel?>?, error: ErrorInfo?) {
        handler!!.removeMessages(15)
        val listener = todayCheckTimeListener
        if (listener != null) {
            val viewModel = (listener as ProductCallbackDispatcher).target as TodayTaskViewModel
            // filterNotNull runs twice, so the stored list and the task build each get their own
            // filtered list.
            if (data != null && error == null) {
                LogUtil.i(" 获取到每日检查的时间：$data")
                viewModel.pencilcaseModel.pencilcaseTodayCheckTimeArr = data.filterNotNull()
                viewModel.buildTodayTasks(data.filterNotNull())
            } else {
                // On an error or null data, the stored times are cleared and today's tasks are
                // rebuilt from an empty list.
                viewModel.pencilcaseModel.pencilcaseTodayCheckTimeArr = null
                viewModel.buildTodayTasks(ArrayList())
            }
            todayCheckTimeListener = null
        }
    }

    /**
     * 次日检查时间结果 app获取次日需要检查的时间
     */
    fun onNextDayTimeResult(data: Array<CheckModel?>?, error: ErrorInfo?) {
        handler!!.removeMessages(16)
        val listener = nextDayCheckTimeListener
        if (listener != null) {
            val activity = (listener as ProductCallbackDispatcher).target as PencilcaseCheckTimeActivity
            // The loading HUD is hidden first. The data and error are then posted unchanged to the
            // activity's UI thread.
            STHUD.hideLoading()
            activity.runOnUiThread(MultiActionTask(9, data, activity, error))
            nextDayCheckTimeListener = null
        }
    }

    /**
     * 获取设备SN
     */
    fun readSN(listener: ReplyListener) {
        // The order matters: remove the old timeout, store the listener, send the command, then
        // post a new 2000 ms timeout. Storing the listener before the write lets even a fast reply
        // find it.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(2)
        this.snListener = listener
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a020200"
        )
        // what 2 matches the SN request code, so onCharacteristicNotify removes exactly this
        // message.
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(2), 2000L)
    }

    /**
     * 查询设备固件版本
     */
    fun readFirmwareVersion(listener: ResultListener) {
        // Same sequence as readSN with code 3; 5a020300 carries 3 in its third byte.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(3)
        this.firmwareVersionListener = listener
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a020300"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(3), 2000L)
    }

    /**
     * 绑定结果
     */
    fun onBindResult(bindResult: Boolean, error: ErrorInfo?) {
        handler!!.removeMessages(9)
        val dispatcher = bindCallback
        if (dispatcher != null) {
            // Casts the target to w0_2 and its b to o_2, and either cast throws if the type
            // differs.
            val bConn = (dispatcher.target as w0_2).b
            if (bindResult) {
                val controller = bConn as o_2
                // On success the state is set to connectSuccess before the SN read and the time
                // sync start.
                controller.e(BleConnectionState.connectSuccess)
                val pencilcaseBle = this
                // readSN replaces any pending SN listener with this new CallbackDispatcher.
                pencilcaseBle.readSN(
                    CallbackDispatcher(
                        23, controller
                    )
                )

                // 绑定成功后，同步一次设备时间
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                // Calendar.MONTH is zero-based, hence the +1. HOUR_OF_DAY ranges 0–23, so a sync
                // at 2 pm sends hour 14.
                val month = calendar[Calendar.MONTH] + 1
                val day = calendar[Calendar.DAY_OF_MONTH]
                val hour = calendar[Calendar.HOUR_OF_DAY]
                val minute = calendar[Calendar.MINUTE]
                val second = calendar[Calendar.SECOND]
                STBleLogUtil.d("发送当前时间给设备:" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second)
                val syncCallback = IndexedCallback(17)
                val timeoutHandler = pencilcaseBle.handler!!
                // Removes any pending message 12 before storing the callback, as the request
                // methods do.
                timeoutHandler.removeMessages(12)
                pencilcaseBle.syncTimeCallback = syncCallback

                // Seven bytes are built: the year as UInt16 at bytes 0–1, then month, day, hour,
                // minute and second at one byte each in bytes 2–6. Their hex text is appended to
                // 5a0a0c00.
                val byteArray = ByteArray(7)
                Arrays.fill(byteArray, 0.toByte())
                ByteUtil.setUInt16(byteArray, 0, year)
                ByteUtil.setByte(2, byteArray, month)
                ByteUtil.setByte(3, byteArray, day)
                ByteUtil.setByte(4, byteArray, hour)
                ByteUtil.setByte(5, byteArray, minute)
                ByteUtil.setByte(6, byteArray, second)
                val timeStamp = ByteUtil.toHex(byteArray)
                val writeValue = "5a0a0c00" + timeStamp
                BleManager.instance.r(
                    "0000ff00-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb",
                    writeValue
                )
                // This timeout uses what 12, which is separate from readSN's what 2, so both
                // timeouts can be pending at once.
                timeoutHandler.sendMessageDelayed(
                    timeoutHandler
                        .obtainMessage(12), 2000L
                )
            } else {
                // On failure the error is passed to the o_2 object's g, and no SN read or time
                // sync is sent.
                STBleLogUtil.i("==== 绑定失败 ==== ")
                (bConn as o_2).g(error)
            }
            // Cleared on both paths, so a second bind reply finds no callback and is ignored.
            bindCallback = null
        }
    }

    /**
     * 解绑设备的结果
     * @param isSuccess true:成功
     */
    fun onUnbindResult(isSuccess: Boolean) {
        handler!!.removeMessages(10)
        val callback = unbindCallback
        if (callback != null) {
            val context = callback.activity
            STHUD.hideLoading()
            if (isSuccess) {
                // The stored MAC is cleared before disconnecting. Then every activity except
                // STTuwaMainAct is closed.
                context.pencilcase.peripheralMac = ""
                BleConfigBase.defaultOptions.disconnect()
                ActivityUtil.closeAllActivityWithout(STTuwaMainAct::class.java)
            } else {
                // On failure the unbind dialog is shown with the same activity.
                PencilcaseInfoActivity.showUnbindDialog(context)
            }
            unbindCallback = null
        }
    }

    /**
     * 读取设备电量
     */
    fun readBatteryPower(listener: ConnectionListener) {
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(10777)

        this.batteryPowerListener = listener
        val peripheral = BleManager.instance
        // The read goes through queue.enqueue rather than r. If any of the three cast values is
        // null, nothing is read, but the timeout below is still posted.
        val queue = peripheral.e as a0_2?
        if (queue != null) {
            val gatt = peripheral.b as BleConnectionManager?
            if (gatt != null) {
                val device = peripheral.g as STBLEDevice?
                if (device != null) {
                    // A CharacteristicRead on the standard Battery Service (180f) and Battery
                    // Level characteristic (2a19). The 2a19 branch of onCharacteristicNotify
                    // handles that value.
                    val request = BleOperation()
                    request.type = OperationType.CharacteristicRead
                    request.manager = gatt
                    request.device = device
                    request.serviceUuid =
                        "0000180f-0000-1000-8000-00805f9b34fb"
                    request.characteristicUuid =
                        "00002a19-0000-1000-8000-00805f9b34fb"
                    queue.enqueue(request)
                }
            }
        }
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(10777), 2000L)
    }

    /**
     * 读取文具盒当前状态
     */
    fun readCurrentStationeryState(listener: StatusListener) {
        // Same timeout sequence with code 11, which is the 0b in the byte comment below.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(11)
        this.stationeryStateListener = listener
        // 5a 02 0b 00
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a020b00"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(11), 2000L)
    }

    /**
     * 请求文具盒的历史记录
     */
    fun requestPencilcaseHistory(listener: PacketListener) {
        // Sent on ff02. The 0x81 in the third byte is the 129 that the reply is matched on, and
        // 129 is also this timeout's what.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(129)
        this.historyListener = listener
        // 5a 00 81 00 01
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff02-0000-1000-8000-00805f9b34fb", "5a00810001"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(129), 2000L)
    }

    /**
     * 请求文具盒的使用数据 json数据
     */
    fun requestPencilcaseUsedCountJson(listener: DataListener) {
        // Code 132 (0x84) on ff02; onUsedCountResult removes this message.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(132)
        this.usedCountListener = listener
        // 5A 00 84 00 01
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff02-0000-1000-8000-00805f9b34fb", "5a00840001"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(132), 2000L)
    }

    /**
     * 文具盒重置/擦出数据，这样是恢复出厂
     */
    fun eraseFlashData(listener: BleEventListener) {
        // Nothing local is deleted here; that waits for a success reply handled in
        // onFlashEraseResult.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(13)
        this.eraseFlashListener = listener
        // 5a 02 0d 00
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb", "5a020d00"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(13), 2000)
    }

    /**
     * app获取当天需要检查的时间
     */
    fun readTodayTimeForCheck(listener: TimeoutListener) {
        // Code 15 (0x0f). The reply must be 21 bytes long, or onTodayTimeResult is never called
        // from the notify path and only the timeout remains.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(15)
        this.todayCheckTimeListener = listener
        // 5a 02 0f 00
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb",
            "5a020f00"
        )
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(15), 2000L)
    }

    /**
     * app获取次日检查的时间
     */
    fun readNextDayTimeForCheck(listener: ProgressListener) {
        // Code 16 (0x10), with the same 21-byte reply rule as the today request.
        val timeoutHandler = this.handler!!
        timeoutHandler.removeMessages(16)

        this.nextDayCheckTimeListener = listener
        val writeValue = "5a021000"
        // 5a 02 10 00
        BleManager.instance.r(
            "0000ff00-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb",
            writeValue
        )
        timeoutHandler.sendMessageDelayed(
            timeoutHandler.obtainMessage(16),
            2000L
        )
    }
}

/**
 * 蓝牙管理器：即 BleConfigBase 持有的那一个实例，控制器与设备客户端经它写特征值。
 */
object BleManager {
    /**
     * A getter, so each access reads BleConfigBase.defaultOptions again and follows any
     * replacement of that object.
     */
    val instance: o_2
        get() = BleConfigBase.defaultOptions
}

/** 向设备写一条十六进制指令（writeCharacteristic 的另两个名字）。 */
fun o_2.r(serviceUuid: String, characteristicUuid: String, data: String) =
    writeCharacteristic(serviceUuid, characteristicUuid, data)

/**
 * Same forwarding as r under a second name; both pass the hex text to writeCharacteristic
 * unchanged.
 */
fun o_2.writeHex(serviceUuid: String, characteristicUuid: String, data: String) =
    writeCharacteristic(serviceUuid, characteristicUuid, data)

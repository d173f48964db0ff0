/*
 * Holds the currently selected pencil case and handles its usage-count and history data. Usage
 * counts move between a compact JSON model, which keeps only count arrays plus a version and
 * create time, and a working model in which each count carries begin and end times rebuilt from
 * the create time. History bytes from the device are split into 8-byte records and returned as
 * CheckItems. The parsed rows and the raw hex are also written to the database. Usage JSON is sent
 * to the device through the shared upgrader. syncUsedCount reads the device's JSON and passes it
 * through a chain of callbacks that ends at the caller's callback.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import ble.BleErrorInfo
import webview.bridge.WebBridge
import bytes.ByteUtil
import app.callbacks.ListenerDispatcher
import com.dordeza.tuwa.basic.starotble.UpgradeType
import com.dordeza.tuwa.basic.starotble.UpgraderHolder
import com.dordeza.tuwa.basic.utils.ConvertUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountTmpModel
import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel
import com.dordeza.tuwa.data.db.STPencilcaseHexHistoryDBModel
import com.dordeza.tuwa.data.db.STPencilcaseParseHistoryDBModel
import history.CheckItem
import checktime.CheckModel

object PencilcaseManager {

    @JvmField var pendingCommands: Array<CheckModel> = emptyArray()

    @JvmField var pendingRequest: CheckModel? = null

    @JvmField var pendingCount = 0
    /**
     * The pencil case that isConnected and syncUsedCount act on; while it is null, both treat the
     * device as not connected.
     */
    @JvmField var currentPencilcase: STMyPencilcaseModel? = null

    @JvmField var syncing: Boolean = false

    /**
     * 注意: h/d/w/m 这四个数组元素的顺序, 都是 从早到晚 排列的
     */
    fun toUsedCountJsonModel(tmpModel: STPencilcaseUsedCountTmpModel): STPencilcaseUsedCountJsonModel {
        // Only the counts are copied, so each slot's begin and end times are dropped and
        // toUsedCountTmpModel must rebuild them from c.
        val jsonModel = STPencilcaseUsedCountJsonModel()
        jsonModel.v = tmpModel.version
        jsonModel.c = tmpModel.createTime
        jsonModel.h = IntArray(tmpModel.hours.size) { tmpModel.hours[it].count }
        jsonModel.d = IntArray(tmpModel.days.size) { tmpModel.days[it].count }
        jsonModel.w = IntArray(tmpModel.weeks.size) { tmpModel.weeks[it].count }
        jsonModel.m = IntArray(tmpModel.months.size) { tmpModel.months[it].count }
        return jsonModel
    }

    /**
     * Times are in seconds, since every slot width is built from 60 * 60. Each array is laid out
     * around createTime: hours from its day start, days from its week start, and weeks and months
     * ending at the period that holds createTime.
     */
    fun toUsedCountTmpModel(model: STPencilcaseUsedCountJsonModel): STPencilcaseUsedCountTmpModel {

        val createTime = model.c

        val tmpModel = STPencilcaseUsedCountTmpModel()
        tmpModel.createTime = createTime
        tmpModel.version = model.v

        for ((index, count) in model.h.withIndex()) {
            val currentDayBeginTime: Long = TimeUtil.dayBeginTime(createTime)
            // Hour slot i covers [dayBegin + i*3600, dayBegin + (i+1)*3600); for i = 2 that is
            // dayBegin+7200 to dayBegin+10800.
            val beginTime  = currentDayBeginTime + index * 60 * 60
            val endTime = currentDayBeginTime + (index + 1) * 60 * 60
            val hourModel = STPencilcaseUsedCountTmpModel.STUsedCountTmpTimeModel(beginTime, endTime, count)
            tmpModel.hours.add(hourModel)
        }

        for ((index, count) in model.d.withIndex()) {
            val weekBeginTime = TimeUtil.weekBeginTime(createTime)
            // Day slot i starts i*86400 seconds after the week begin, so index 0 is the first day
            // of createTime's week.
            val beginTime = weekBeginTime + index * 24 * 60 * 60
            val endTime = beginTime + 24 * 60 * 60
            val dayModel = STPencilcaseUsedCountTmpModel.STUsedCountTmpTimeModel(beginTime, endTime, count)
            tmpModel.days.add(dayModel)
        }

        for ((index, count) in model.w.withIndex()) {
            val weekBeginTime = TimeUtil.weekBeginTime(createTime)
            // The last week is the week holding createTime; with 4 weeks, index 0 starts 3*604800
            // seconds before that week's start.
            val beginTime = weekBeginTime - (model.w.size - 1 - index) * 7 * 24 * 60 * 60
            val endTime = beginTime + 7 * 24 * 60 * 60
            val weekModel = STPencilcaseUsedCountTmpModel.STUsedCountTmpTimeModel(beginTime, endTime, count)
            tmpModel.weeks.add(weekModel)
        }

        for ((index, count) in model.m.withIndex()) {
            // The month offset runs from -(size-1) up to 0; with 3 months, index 0 spans offsets
            // -2 to -1 and index 2 spans 0 to 1.
            val beginTime = TimeUtil.monthBeginTime(createTime, index - (model.m.size - 1))
            val endTime = TimeUtil.monthBeginTime(createTime, index + 1 - (model.m.size - 1))
            val monthModel = STPencilcaseUsedCountTmpModel.STUsedCountTmpTimeModel(beginTime, endTime, count)
            tmpModel.months.add(monthModel)
        }

        return tmpModel
    }

    @JvmStatic
    fun isConnected():Boolean {
        // Copied to a local so the null check and the isConnected call use the same object.
        val model = currentPencilcase
        if (model != null) {
            if (model.isConnected()) {
                return true
            }
        }

        return false
    }

    @JvmStatic
    fun parseHistoryData(pencilcaseSN: String, data: ByteArray?): ArrayList<CheckItem> {
        var itemPools = ArrayList<CheckItem>()
        // On bad input nothing is parsed and nothing is written to the database.
        if (data == null || data.isEmpty() || pencilcaseSN.isEmpty()) {
            return itemPools
        }
        // The hex of the whole buffer, including any trailing partial record, is what gets stored
        // in the HexHistory table.
        val ori = ByteUtil.toHex(data)!!
        if (ori.isEmpty()) {
            return itemPools
        }
        itemPools = ArrayList()
        // 每条记录固定8字节
        val count = data.size / 8
        for (i in 0 until count) {
            val item = CheckItem()
            val itemData = data.copyOfRange(i * 8, (i + 1) * 8)
            // Bytes 0–3 hold the time, byte 4 the type and byte 5 the info; bytes 6 and 7 are
            // never read.
            item.time = ByteUtil.readUInt32(0, itemData)
            val lastType = ByteUtil.unsignedByteAt(4, itemData)
            item.type = lastType

            val lastInfo = ByteUtil.unsignedByteAt(5, itemData)
            // Records whose type is not 1, 2 or 3 are never added, so they are neither returned
            // nor stored.
            when (lastType) {
                2, 3 -> {
                    // ps:bit位的值，对应的是0-7
                    val infoList = ArrayList<Int>()
                    infoList.addAll(listOf(0,0,0,0,0,0,0,0))
                    for (j in 0 until 8) {
                        val bitIndex = 7 - j
                        // infoList[k] holds bit k of the info byte; 0x05 gives [1,0,1,0,0,0,0,0].
                        infoList[bitIndex] = if ((lastInfo and (1 shl bitIndex)) == 0) {
                            0
                        } else {
                            1
                        }
                    }
                    item.info = infoList
                    itemPools.add(item)
                }
                1 -> {
                    // For type 1 the raw info byte is stored as the open count.
                    item.open = lastInfo
                    itemPools.add(item)
                }
            }
        }

        WebBridge.logInfo("解析出来的数据：" + itemPools.toString())

        // No raw hex is saved on this path either, so such input leaves no trace in the database.
        if (itemPools.isEmpty()) {
            // 如果为空, 说明解析存在问题, 则选择丢弃掉
            LogUtil.i("解析不出来有效的数据")
            return itemPools
        }

        // 解析出内容, 存储到数据库
        val parseModels = ArrayList<STPencilcaseParseHistoryDBModel>()
        for (checkItem in itemPools) {
            val time = checkItem.time
            val type = checkItem.type
            when (type) {
                1 -> {
                    // 开盖
                    val openCount = checkItem.open
                    val parseModel = STPencilcaseParseHistoryDBModel(pencilcaseSN, time)
                    parseModel.type = type
                    parseModel.open = openCount
                    parseModels.add(parseModel)
                }
                2,3 -> {
                    val infoList = checkItem.info
                    val parseModel = STPencilcaseParseHistoryDBModel(pencilcaseSN, time)
                    parseModel.type = type
                    parseModel.info = infoList
                    parseModels.add(parseModel)
                    // Type 3 rows are written twice, to the parse table and to DayCheck; a
                    // DayCheck failure is only logged and does not stop the batch.
                    if (type == 3) {
                        // 自动检测
                        LogUtil.i("--- 这里解析出来，自动时间检测的数据，单独插入DayCheck数据库")
                        val dbModel = STPencilcaseDayCheckDBModel(pencilcaseSN, time, infoList)
                        if (!STPencilcaseDayCheckDBModel.insertOrReplaceObject(dbModel)) {
                            LogUtil.i("--- 插入DayCheck数据库 失败")
                        }
                    }

                }
                else -> {
                    // 未知type
                }
            }
        }

        // 批量插入
        if (STPencilcaseParseHistoryDBModel.insertOrReplaceObjects(parseModels)) {
            // 存储 原始数据 到 HexHistory表
            val hexModel = STPencilcaseHexHistoryDBModel(pencilcaseSN, ori)
            // A 1 records that the parsed rows for this raw data were stored.
            hexModel.parseChecked = 1
            if (!STPencilcaseHexHistoryDBModel.insertOrReplaceObject(hexModel)) {
                LogUtil.i("解析后的数据 插入Parse表成功 --> 原始数据存储到数据库失败, 原始数据就彻底丢失了")
            }
        } else {
            LogUtil.i("解析后的数据 存储到数据库失败")
            // 存储 原始数据 到 HexHistory表
            val hexModel = STPencilcaseHexHistoryDBModel(pencilcaseSN, ori)
            // A 0 marks raw data whose parsed rows failed to store; it is saved anyway so the
            // bytes are not lost.
            hexModel.parseChecked = 0
            if (!STPencilcaseHexHistoryDBModel.insertOrReplaceObject(hexModel)) {
                LogUtil.i("解析数据 插入Parse表失败 --> 原始数据存储到数据库失败, 原始数据就彻底丢失了")
            }
        }

        // The parsed items are returned whatever the database results were.
        return itemPools
    }

    /**
     * 下发
     */
    @JvmStatic
    fun sendUsedCountJson(data: STPencilcaseUsedCountJsonModel, callback: (Boolean, BleErrorInfo?) -> Unit) {

        // Each character becomes one byte, so the payload length equals the string length.
        val jsonStr = ConvertUtil.objectToJson(data)
        val pwData = ByteArray(jsonStr.length)
        for (i in pwData.indices) {
            pwData[i] = jsonStr[i].toByte()
        }

        // This only catches an empty JSON string; here the callback runs at once with an error.
        if (pwData.isEmpty()) {
            LogUtil.i("转为data失败: $data")
            return callback.invoke(false, BleErrorInfo("转为data失败"))
        }

        // On the send path, the caller's callback is handed to the upgrader through
        // ResultForwarder, so the result comes from the upgrader and not from this method.
        val sendCallback = ResultForwarder(callback)
        WebBridge.logDebug("将要下发json到设备count：" + pwData.size)
        UpgraderHolder.upgrader.startSend(pwData, UpgradeType.UsedCountJson, sendCallback)
    }

    /**
     * 同步
     */
    fun syncUsedCount(callback: (Boolean, BleErrorInfo?) -> Unit) {
        // When the device is absent, unconnected or has no serial number, the callback fails at
        // once and nothing is requested.
        if (!isConnected()
                || currentPencilcase == null
                || currentPencilcase?.sn.isNullOrEmpty()
        ) {
            return callback.invoke(false, BleErrorInfo("设备未连接"))
        }

        LogUtil.i("--- 1. 准备开始同步数据，并且维护数量json")

        // The device's JSON first reaches ChooseLatestJsonCallback, which holds the local JSON
        // (possibly null). It forwards to MergeNearestJsonCallback, which finally calls the
        // caller's callback.
        val mergeCallback = MergeNearestJsonCallback(this, callback)

        // 本地json
        currentPencilcase?.let { model ->
            val localUsedCountJsonModel = model.localUsedCountJsonModel

            if (localUsedCountJsonModel != null) {
                LogUtil.i("--- 2. 获取到本地的 数量json：$localUsedCountJsonModel")
            } else {
                LogUtil.i("--- 2. ❌ 获取不到本地的 数量json")
            }

            // 设备json
            val timeSyncCallback = ChooseLatestJsonCallback(localUsedCountJsonModel, mergeCallback)

            LogUtil.d("--- 开始获取设备上的 数量json")
            // Each sync hands the dispatcher a new, empty list.
            val receivedData = ArrayList<Any>()
            UpgraderHolder.upgrader.receivePencilcaseUsedCountJson(
                ListenerDispatcher(11, timeSyncCallback, receivedData))
        }
    }
}

/*
 * Drives three Bluetooth LE exchanges with a device through BleManager. The first is a firmware
 * upgrade that reads the device partition table, then erases, writes and verifies flash regions.
 * The second is a windowed packet sender, and the third a windowed receiver for history hex data
 * or a used-count JSON document. Device notifications enter through onCharacteristicChanged, which
 * routes each message by characteristic and by its flag or leading byte. It sends them to the send
 * and receive window handlers, or to the erase, write and verify handlers stored by the request
 * methods. Each exchange keeps its state in one lateinit holder: upgradeProperty, sendProperty or
 * syncProperty. startUpgrade, startSend and the receive methods create these holders, so those
 * entry points must run before any notification that reads them. Acknowledgement timeouts run on
 * java.util.Timer with AckTimerTask, and the companion supplies file reading and the CRC-16 and
 * CRC-32 routines.
 */
package com.dordeza.tuwa.basic.starotble

import android.bluetooth.BluetoothGattCharacteristic
import androidx.appcompat.widget.e0_2
import webview.bridge.WebBridge
import bytes.ByteUtil
import com.dordeza.tuwa.basic.utils.ConvertUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import com.dordeza.tuwa.ui.baby.activity.UiTaskRunnable
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseUpgradeClickListener
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.manager.ResultForwarder
import app.callbacks.ListenerDispatcher
import app.callbacks.PartitionInfoList
import errors.BleErrorInfo
import errors.ErrorInfo
import ia.PartitionInfo
import model.FtdResponseModel
import upgrade.Logger
import upgrade.UpgradeProgressRunnable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Timer
import kotlin.math.ceil

/**
 * Holds at most one upgrade, one outgoing send and one incoming sync at a time. Starting a new
 * exchange of a kind replaces its holder and its callback, so an exchange of that kind still in
 * flight loses its state.
 */
class DordezaBleClient {

    /**
     * Handler stored by requestVerify. The reply with first byte 8 on characteristic 005f0003
     * casts it to WriteResultHandler and uses its step only to choose the failure message.
     */
    var verifyCallback: BleMarker? = null
    /**
     * Set by requestWrite and read when a reply with first byte 4 arrives. Only a
     * WriteResultHandler may be stored here, because the reply handler casts to it.
     */
    var writeCallback: BleAnnotation? = null
    /**
     * Set by requestErase. The reply with first byte 6 casts it to WriteResultHandler; step 0, as
     * set by erasePartition, reports failure with code 11006, and other steps use 10000.
     */
    var eraseCallback: ErrorMarker? = null
    /**
     * Told whether the device partition table arrived and parsed. It gets false on a non-zero
     * start status, a missing model or a length mismatch, and true once queue holds the parsed
     * table.
     */
    @JvmField
    var readCallback: OtaStepHandler? = null
    /**
     * Set by startUpgrade, as sendProperty is by startSend and syncProperty by the receive
     * methods. Reading any of these before it is set throws.
     */
    lateinit var upgradeProperty: OtaContext

    //升级进度与升级错误的UI回调
    var upgradeUiHolder: PencilcaseUpgradeClickListener? = null
    /**
     * Its activity receives the UiTaskRunnable posted by onUpgradeError, while upgradeUiHolder
     * above receives the progress posted by sendWindow.
     */
    var errorUiHolder: PencilcaseUpgradeClickListener? = null
    /**
     * Holds every split packet in pendingRequests, the current window in cache, the sliding window
     * in responses and the highest index handed out in progress.
     */
    lateinit var sendProperty: FirmwareState

    /**
     * Invoked once with the send outcome and then cleared. That happens either on completion in
     * sendWindow or when sendPacket gives up after repeated sends without an ack.
     */
    var sendCallback: BleResultCallback? = null
    /**
     * Must be a ListenerDispatcher whose data is a two-argument function and whose host is a
     * mutable byte list, because onSyncDataResult casts it that way. The field is cleared after
     * the last chunk.
     */
    var usedCountCallback: ResultMarker? = null
    /**
     * Must be a ResultForwarder. Its callback is invoked with true at the end or on an error, and
     * the field is cleared at the end.
     */
    var historyCallback: ProgressMarker? = null

    /**
     * Replaced by each receive call, so the window maps, timers, retry count and last-packet index
     * start fresh for every sync.
     */
    lateinit var syncProperty: DeviceSession

    companion object{
        //计算固件升级数据的 crc，每 32 字节数据后添加 2 字节crc校验数据
        @JvmStatic
        fun appendCrc16Blocks(bs: ByteArray): ByteArray {
            val paddingByte: Byte = 0x00
            val blockSize = 32

            val blockCount = ceil(bs.size / blockSize.toDouble()).toInt()
            val crcData = ByteArray(blockCount * (blockSize + 2))
            crcData.fill(paddingByte)

            var inputOffset = 0
            var outputOffset = 0

            for (i in 0 until blockCount) {
                // end may pass bs.size; copyOfRange then fills the missing tail with zeros, so
                // buffer is always 32 bytes long.
                val end = (inputOffset + blockSize)
                // 最后一块不足 32 字节时以 0 补齐
                val buffer = Arrays.copyOfRange(bs, inputOffset, end)

                for (j in buffer.indices) {
                    ByteUtil.setByte(
                        (j + outputOffset), crcData, ByteUtil.unsignedByteAt(j, buffer).toInt()
                    )
                }

                // CRC-16 with polynomial 0x1021 and initial value 0xFFFF, fed each byte least
                // significant bit first. Each of the 8 steps shifts left and folds in the
                // polynomial when bit 15 was set, then folds it in again when the current data bit
                // is set.
                var value1 = 0xFFFF
                var offset = 0
                var len = buffer.size

                while (len != 0) {
                    var intTemp = 0x1
                    // intTemp walks 1, 2, 4 up to 128; after 128 it becomes 256, whose low byte is
                    // zero, and that ends the bit loop.
                    while ((intTemp and 0xFF) != 0) {
                        value1 = if ((value1 and 0x8000) != 0) {
                            ((value1 shl 0x01) and 0xFFFF) xor 0x1021
                        } else {
                            (value1 shl 0x01) and 0xFFFF
                        }

                        if (((ByteUtil.unsignedByteAt(offset, buffer) and intTemp) and 0xFF) != 0) {
                            value1 = (value1 xor 0x1021) and 0xFFFF
                        }

                        intTemp = intTemp shl 0x01
                    }
                    len--
                    offset++
                }

                // Sets the byte order of the stored CRC. With value1 = 0xABCD the sum is 0xABCDAB,
                // so the first byte written below is 0xAB and the second 0xCD: high byte first.
                value1 = (value1 shl 8) + (value1 shr 8)
                ByteUtil.setByte((outputOffset + blockSize), crcData, value1 and 0xff)
                ByteUtil.setByte((outputOffset + blockSize + 1), crcData, (value1 and 0xFFFF) shr 8)
                inputOffset += blockSize
                outputOffset += (blockSize + 2)
            }

            WebBridge.logDebug("这里计算的crcdata=${ByteUtil.toHex(crcData)}")

            return crcData
        }

        //根据路径读取文件 返回对应的字节数组
        @JvmStatic
        fun readFileBytes(path: String): ByteArray? {
            // Returns null for a missing file, an empty file, any read exception or a failing
            // close. Otherwise it returns the bytes from a single read sized by available().
            val file = File(path)
            if (!file.exists()) {
                return null
            }
            var fis: FileInputStream? = null
            var result: ByteArray? = null
            try {
                fis = FileInputStream(file)
                // An empty file returns here, and the finally block still closes the stream.
                if (0.toLong() == fis.channel.size()) {
                    return null
                }
                val buffer = ByteArray(fis.available())
                fis.read(buffer)
                result = buffer
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                } catch (e: IOException) {
                    // A close failure discards a result that was already read.
                    return null
                }
            }
            return result
        }

        /**
         * Table-driven CRC-32 with the reflected polynomial 0xEDB88320, an all-ones start value
         * and a final XOR with all ones. The table entries and the running CRC are held in byte
         * arrays through ByteUtil rather than in Long variables.
         */
        @JvmStatic
        fun calculateCrc32(bs: ByteArray): Long {

            WebBridge.logDebug("计算crc32  databuffer length = ${bs.size}")
            val u4Table = ByteArray(256 * 4)
            var u4Value: Long
            u4Table.fill(0)


            //一.  预先计算好256个数作为基础的表
            val crcBuffer = ByteArray(4)
            crcBuffer.fill(0)

            ByteUtil.setUInt32(crcBuffer, 0, -0x1L, false)

            var i = 0
            // Builds the 256-entry table. Entry i starts as i and is shifted right eight times,
            // and the polynomial is XORed in whenever the bit shifted out is 1.
            while (i < 256) {
                val index = i * 4
                ByteUtil.setUInt32(u4Table, index, i.toLong(), true)

                var j = 0
                while (j < 8) {
                    val value = ByteUtil.readUInt32(index, u4Table)
                    // A read of -1 is only logged, and the entry stays as it is for that round.
                    if (value == -0x1L) {
                        WebBridge.logError("这里有问题 value == -1")
                    } else {
                        u4Value = if (0x1L and value != 0L) {
                            (value shr 1 and 0x7FFFFFFFL) xor 0xEDB88320L
                        } else {
                            value shr 1 and 0x7FFFFFFFL
                        }
                        ByteUtil.setUInt32(u4Table, index, u4Value, true)
                    }
                    ++j
                }
                i++
            }


            //二.  使用表 ⟹ 计算当前数据的crc
            i = 0
            // For each byte, the table is indexed by the low CRC byte XOR the data byte, and that
            // entry is XORed with the CRC shifted right by 8 and masked to 24 bits. A -1 read of
            // either value only logs and skips that byte.
            while (i < bs.size) {
                val crc = ByteUtil.readUInt32(0, crcBuffer)
                val d1 = ByteUtil.unsignedByteAt(i, bs)
                if (crc == -0x1L || d1 == -0x1) {
                    WebBridge.logError("crc = $crc, d1 = $d1")
                } else {
                    ByteUtil.setUInt32(
                        crcBuffer, 0,
                        ByteUtil.readUInt32(
                            ((crc and 0xFFL) xor d1.toLong()).toInt() * 4,
                            u4Table
                        ) xor (0xFFFFFFL and (crc shr 8)), true
                    )
                }
                ++i
            }

            val crc = ByteUtil.readUInt32(0, crcBuffer)
            if (crc == -0x1L) {
                WebBridge.logError("crc1 = -1")
            }
            // The final XOR with all ones gives the returned value, an unsigned 32-bit number held
            // in a Long.
            ByteUtil.setUInt32(crcBuffer, 0, crc xor 0xFFFFFFFFL, true)
            val finalCrc = ByteUtil.readUInt32(0, crcBuffer)
            WebBridge.logDebug("==== crc: $finalCrc")
            return finalCrc
        }
    }

    /**
     * 擦除分区在设备flash上对应的区域
     *
     * @param partition 设备分区表中的分区
     * @param step      擦除结果回调
     */
    fun erasePartition(partition: OtaDevicePartitionItemModel, step: PartitionUpgradeStep) {

        // Maps the device partition to the package entry at the same position. It derives a flash
        // offset from that entry and a length from the local file, rounds both to 4 KB, then sends
        // an erase whose reply reaches step through WriteResultHandler with step 0.
        val type = partition.type
        // indexOfPartition counts only device entries of the same type. The result is the entry's
        // position among boot or system partitions and picks the package list entry at that same
        // position.
        val indexPartition = indexOfPartition(partition)
        val otaFileInfo: OtaFileInfo
        val otaPackageModel = this.upgradeProperty.pendingQueue
        // These casts rely on startUpgrade having stored the system entries in f and the boot
        // entries in e as OtaFileInfo arrays.
        val partitions = otaPackageModel.f as Array<OtaFileInfo>
        val bootPartitions = otaPackageModel.e as Array<OtaFileInfo>

        //根据分区类型取xml中对应的分区
        if (type == 0x2) {
            otaFileInfo = partitions[indexPartition]
        } else if (type == 0x1) {
            otaFileInfo = bootPartitions[indexPartition]
        } else {
            WebBridge.logError("获取不到xmlPartition")
            step.onFailure(11003, "获取不到xmlPartition")
            return
        }

        val name = otaFileInfo.name
        if (name.isEmpty()) {
            step.onFailure(11004, "xmlPartition中的值不存在：$otaFileInfo")
            return
        }

        // c holds the package folder with a trailing slash, so appending the name gives the
        // partition file's full path.
        val filePath = (otaPackageModel.c as String) + name

        // size on OtaFileInfo holds the partition address that startUpgrade read, so the erase
        // starts at that address.
        var offset = otaFileInfo.size
        val enabled = otaFileInfo.enabled
        WebBridge.logDebug("1---offset = $offset")
        if (enabled) {
            // 带crc校验数据时，每32字节数据占用34字节
            offset = (((offset + 31) / 32).toInt() * 34).toLong()
            WebBridge.logDebug("2---offset = $offset")
        }

        //要求这个偏移量一定是 4 KB 的倍数，取整
        offset = ((offset / 0x1000).toInt() * 0x1000).toLong()
        WebBridge.logDebug("3---offset = $offset")

        //获取文件总大小
        var size: Long = File(filePath).length()
        WebBridge.logDebug("4---size = $size")
        if (size == 0L) {
            step.onFailure(11005, "获取不到文件大小失败：$filePath")
            return
        }
        //向上取整为 4 KB 的整数倍
        size = (size + 0x1000 - 1) / 0x1000 * 0x1000

        WebBridge.logDebug("5---length = $size")
        // Step 0 makes the erase reply report failure with code 11006.
        requestErase(offset, size, WriteResultHandler(step, 0))
    }

    //重新组装 设备上的分区表数据
    fun buildPartitionTableBytes(): ByteArray {
        // Builds 384 bytes in the layout the parser in onCharacteristicChanged reads. A 16-byte
        // header holds total length, version, flags, partition count, device type and CRC. It is
        // followed by 24-byte records from offset 16, with the timestamp at 376 and the reserved
        // word at 380, which leaves room for 15 records.
        val bs = ByteArray(384)
        bs.fill(0)
        var offset18: Int
        var offset6: Int

        val packageInfo = upgradeProperty.queue

        ByteUtil.setUInt32(bs, 0, packageInfo.totalLength, true) // 总长度
        ByteUtil.setUInt16(bs, 4, packageInfo.version) // 包结构版本
        ByteUtil.setUInt16(bs, 6, packageInfo.flags) // 标志

        ByteUtil.setUInt16(bs, 8, packageInfo.partitionCount) // 分区数量
        ByteUtil.setUInt16(bs, 10, packageInfo.deviceType) // 设备类型

        ByteUtil.setUInt32(bs, 12, packageInfo.crc, true) // CRC 校验值

        //时间戳
        ByteUtil.setUInt32(bs, 376, packageInfo.timestamp, true)

        //预留字段
        ByteUtil.setUInt32(bs, 380, packageInfo.reserved, true)

        //拼接成hex
        val partitions = packageInfo.partitions
        // Record i starts at 16 + i × 24. Its name bytes sit at 0..7, type at 8, flag at 10,
        // offset at 12, seq at 16, reserved1 at 18 and reserved2 at 20; the constants 24 to 36
        // below are 16 plus those positions.
        for (i in partitions.indices) {
            val partition = partitions[i]

            WebBridge.logDebug("拼接成hex index:$i - $partition")
            val strName = partition.name
            val chars = strName.toCharArray()
            val byteName = ByteArray(chars.size)
            for (index in chars.indices) {
                // Each char is reduced to its low byte. The name slot is 8 bytes, so a longer name
                // would reach into the type field that is written after it.
                byteName[index] = (chars[index].code).toByte()
            }
            val nameLength = byteName.size
            for (k in 0 until nameLength) {
                offset6 = i * 24 + 16 + k
                ByteUtil.setByte(offset6, bs, byteName[k].toInt())
            }

            offset18 = i * 24

            ByteUtil.setUInt16(bs, 24 + offset18, partition.type) // 类型
            ByteUtil.setUInt16(bs, 26 + offset18, partition.flag) // 标志
            ByteUtil.setUInt32(bs, 28 + offset18, partition.offset, true) // 偏移地址
            ByteUtil.setUInt16(bs, 32 + offset18, partition.seq) // 备份序号
            ByteUtil.setUInt16(bs, 34 + offset18, partition.reserved1) // 保留字段 1
            ByteUtil.setUInt32(
                bs, 36 + offset18, partition.reserved2, true
            ) // 保留字段 2
        }

        WebBridge.logDebug("重新组装分区表的数据 table = ${String(bs, StandardCharsets.UTF_8)}")

        return bs
    }

    //获取分区表内该分区的index
    fun indexOfPartition(partition: OtaDevicePartitionItemModel): Int {
        // Returns -1 for an empty table. Otherwise it returns the number of same-type entries
        // before the first one with equal seq and offset, or the total count of that type when
        // none matches. Example: types [1, 2, 2] with the match at position 2 give 1.
        var index = 0
        val partitions = upgradeProperty.queue.partitions
        if (partitions.size == 0) {
            return -1
        }

        for (i in partitions.indices) {
            val partition1 = partitions[i]

            if (partition1.type != partition.type) {
                continue
            }

            if ((partition1.seq == partition.seq) && (partition1.offset == partition.offset)) {
                return index
            }
            index++
        }
        return index
    }

    /**
     * 同步数据结果
     */
    fun onSyncDataResult(dataBuffer: ByteArray?, end: Boolean, nodata: Boolean, err: ErrorInfo?) {

        // historyType decides how chunks are used. History chunks are parsed as they arrive, while
        // JSON chunks are buffered until the end and parsed as one document.
        val type = syncProperty.historyType
        if (type == CacheType.HexHistory) {
            val historyCallback = this.historyCallback
            if (historyCallback != null) {
                val callback = (historyCallback as ResultForwarder).callback
                if (dataBuffer != null && dataBuffer.isNotEmpty()) {
                    // Each history chunk is handed to PencilcaseManager on arrival, keyed by
                    // BleConfigBase.defaultOptions.i. A later error does not take back chunks
                    // already parsed.
                    val sn = BleConfigBase.defaultOptions.i as String
                    PencilcaseManager.parseHistoryData(sn, dataBuffer)
                }
                // The callback receives true even when an error comes as the second argument. An
                // error without end leaves the callback set, so it can fire again.
                if (end || err != null) {
                    callback.invoke(true, err)
                }
                if (end) {
                    this.historyCallback = null
                }
            }
        } else if (type == CacheType.UsedCountJson) {
            val usedCountCallback = this.usedCountCallback
            if (usedCountCallback != null) {
                val receiver = usedCountCallback as ListenerDispatcher
                // data is taken as the result function and host as the byte list that grows across
                // calls. Both come from whoever built the ListenerDispatcher.
                val callback = receiver.data as (Any?, Any?) -> Unit
                val dataAppendList = receiver.host as MutableList<Byte>
                // nodata comes from the 5-byte total messages in onCharacteristicChanged, which
                // also pass end as true, so the callback is cleared afterwards.
                if (nodata) {
                    LogUtil.i("====设备上没有json数据")
                    callback(null, null)
                } else {
                    if (dataBuffer != null && dataBuffer.isNotEmpty()) {
                        dataAppendList.addAll(ConvertUtil.bytesToList(dataBuffer))
                    }
                    // Only the call with end settles the result. An error is reported first, then
                    // an empty buffer, then the outcome of decoding the bytes as UTF-8 JSON into
                    // STPencilcaseUsedCountJsonModel.
                    if (end) {
                        if (err != null) {
                            LogUtil.e("====读取设备json出现错误：" + err.description)
                            callback(null, err)
                        } else {
                            LogUtil.i("读取到dataAppend：" + dataAppendList.size)
                            if (dataAppendList.isEmpty()) {
                                LogUtil.e(" 读取设备json出现错误：dataAppendList.size == 0")
                                callback(null, BleErrorInfo("dataAppendList.isEmpty"))
                            } else {
                                val dataAppendBytes = ConvertUtil.listToBytes(dataAppendList)
                                if (dataAppendBytes != null && dataAppendBytes.isNotEmpty()) {
                                    val jsonString = String(dataAppendBytes, StandardCharsets.UTF_8)
                                    if (jsonString.isEmpty()) {
                                        LogUtil.e("同步json数据出错：jsonString.isEmpty")
                                        callback(null, BleErrorInfo("jsonString.isEmpty"))
                                    } else {
                                        LogUtil.d("解析出来的jsonString：$jsonString")
                                        val countJsonModel = ConvertUtil.jsonToObject(
                                            jsonString,
                                            STPencilcaseUsedCountJsonModel::class.java
                                        )
                                        if (countJsonModel == null) {
                                            LogUtil.e(" 通过jsonStr解析不出来，同步json数据出错：countJsonModel == null")
                                            callback(null, BleErrorInfo("countJsonModel == null"))
                                        } else {
                                            callback(countJsonModel, null)
                                        }
                                    }
                                } else {
                                    LogUtil.e("同步json数据出错：dataAppendBytes.isEmpty")
                                    callback(null, BleErrorInfo("dataAppendBytes.isEmpty"))
                                }
                            }
                        }
                    }
                }
                if (end) {
                    this.usedCountCallback = null
                }
            }
        }
    }

    fun retryHexRequest() {
        // Cancelling first keeps at most one retry timer alive.
        cancelRequestTimer()

        // sendIndex counts consecutive sends of the same request, and handleNotifyPacket resets it
        // to 0 on every packet. The request therefore goes out at most five times, and the sixth
        // call without a packet in between ends the sync with an error.
        syncProperty.sendIndex += 1

        if (syncProperty.sendIndex > 5) {
            //该分组请求次数超过5次，结束并回调错误
            onSyncDataResult(null, true, false, ErrorInfo())
            return
        }
        // Schedules a single AckTimerTask 1 s later. A packet that lands inside the window first
        // cancels it through cancelRequestTimer in handleNotifyPacket.
        syncProperty.retryTimer = Timer()
        syncProperty.retryCallback = AckTimerTask(this, 2)
        syncProperty.retryTimer?.schedule(syncProperty.retryCallback, 1000L)

        /* 重新发送 */
        val key = syncProperty.defaultHexKey
        // An empty key sends nothing but still counts the attempt and arms the timer.
        if (key.isNotEmpty()) {
            BleManager.instance.writeHex(
                "0000ff00-0000-1000-8000-00805f9b34fb",
                "0000ff02-0000-1000-8000-00805f9b34fb",
                key
            )
        }
    }

    /**
     * 检测丢包
     */
    fun checkDroppedPackets() {
        // The string-keyed copies only feed the log line below.
        val group1 = HashMap<String, Int>()
        syncProperty.pendingRequests.forEach { (key, value) ->
            group1[key.toString()] = value
        }
        val group2 = HashMap<String, Int>()

        syncProperty.cache.forEach { (key, value) ->
            group2[key.toString()] = value
        }

        WebBridge.logDebug("当前组 = $group1, 窗口组 = $group2")
        // A current-group slot not set to 1 means a packet is missing. The code then switches to
        // resend state, builds a request carrying a receive bitmap for the current group and sends
        // it with retries.
        for (item in syncProperty.pendingRequests.values) {
            if (1 != item) {
                WebBridge.logDebug("丢包了：${syncProperty.pendingRequests}")
                syncProperty.connected = true // 进入补包状态
                cancelMissingTimer()

                val hex = ByteArray(12)
                hex.fill(0)
                val mtu = syncProperty.mtuSize

                ByteUtil.setUInt32(hex, 0, 0x5A008200L, false)
                // Byte 4 carries the MTU value from the start packet in its high nibble; for
                // example, mtu 3 gives 0x30.
                ByteUtil.setByte(4, hex, (mtu and 0x0F) shl 4)
                // Byte 5 is the current group start modulo 256, and byte 6 is the group size.
                ByteUtil.setByte(5, hex, syncProperty.groupStart % 256)
                ByteUtil.setByte(6, hex, 4)

                // 当前组 4 个包的接收状态按位组成
                var flag = 0L
                // Example: slots groupStart+0 and +2 received (1) and +1, +3 missing (0) give flag
                // 1 or 4 = 5. A slot removed after the last packet reads as 0.
                for (i in 0..3) {
                    val index = (syncProperty.groupStart + i) % 256
                    val value = syncProperty.pendingRequests[index] ?: 0
                    flag = (value shl i).toLong() or flag
                }

                // The bitmap fills bytes 7..10, and byte 11 stays zero.
                ByteUtil.setUInt32(hex, 7, flag, true)

                // Stored as defaultHexKey, which retryHexRequest sends on each attempt until a
                // packet arrives.
                syncProperty.defaultHexKey = ByteUtil.toHex(hex)
                retryHexRequest()
                return
            }
        }

        // No gap in the current group, so asking for the next group serves as its acknowledgement.
        requestNextGroup()
    }

    /**
     * 处理通知包（0xFF02上传的二进制数据包）
     */
    fun handleNotifyPacket(data: ByteArray) {
        // data here starts after the 4-byte prefix that onCharacteristicChanged removes. Byte 0 is
        // the packet index, byte 1 holds the MTU nibble and a 2-bit status, and the rest is
        // payload. Example: flag 0x31 gives mtu 3 and status 1.
        val index = data[0].toInt() and 0xFF
        val flag = data[1].toInt() and 0xFF
        val mtu = (flag shr 4) and 0x0F
        val status = flag and 0x03
        val buffer = data.copyOfRange(2, data.size)
        // Any packet from the device resets the retry count used by retryHexRequest.
        syncProperty.sendIndex = 0

        //收到数据
        if (status == 1) onSyncDataResult(buffer, false, false, null)
        if (status == 0) {
            //flag=0x0，重新开始分组
            syncProperty.mtuSize = mtu
            syncProperty.groupStart = 0
            rotateGroups()
        } else if (2 == status) {
            //接收到flag=0x2，是设备上发的最后一包数据
            WebBridge.logDebug("接收到flag=0x2，是设备上发的最后一包数据")
            // lastError holds the index of the final packet; the code elsewhere treats -1 as not
            // seen yet.
            syncProperty.lastError = index
        } else if (1 == status) {
            //只有一包数据需要传输，即是开始，也是结束
            WebBridge.logDebug("只有一包数据需要传输，即是开始，也是结束")
            /* 发送数据接收完成的消息 */
            if (syncProperty.historyType == CacheType.HexHistory) {
                BleManager.instance.writeHex(
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff02-0000-1000-8000-00805f9b34fb",
                    "5a0082000001000000000000"
                )
            } else {
                BleManager.instance.writeHex(
                    "0000ff00-0000-1000-8000-00805f9b34fb",
                    "0000ff02-0000-1000-8000-00805f9b34fb",
                    "5a0084000001000000000000"
                )
            }
            onSyncDataResult(null, true, false, null)
            return
        }

        // Packets with status 0, 2 and 3 carry window data too and go through the group checks
        // below.
        val inCurrentGroup = syncProperty.pendingRequests.keys.contains(index)
        val inSlidingGroup = syncProperty.cache.keys.contains(index)
        if (!inCurrentGroup && !inSlidingGroup) {
            WebBridge.logDebug("接收-当前接收到的index有问题！$index")
            // An index outside both groups makes the device receive the last request again.
            retryHexRequest()
        } else {
            // A packet inside the window cancels the retry timer armed when the request went out.
            cancelRequestTimer()
            // A new packet waits until those before it have come, so a packet sent again after a
            // loss keeps its place and a repeated one is not handed on twice.
            if ((syncProperty.pendingRequests[index] ?: syncProperty.cache[index]) == 0) syncProperty.received[index] = buffer
            // Example: with nextIndex 4 and packets 5 and 6 held, the arrival of 4 delivers 4, 5
            // and 6 in that order and leaves nextIndex at 7. The index wraps from 255 to 0.
            while (syncProperty.received.containsKey(syncProperty.nextIndex)) {
                onSyncDataResult(syncProperty.received.remove(syncProperty.nextIndex), false, false, null)
                syncProperty.nextIndex = (syncProperty.nextIndex + 1) % 256
            }
            if (inCurrentGroup) {
                syncProperty.pendingRequests[index] = 1
            } else {
                syncProperty.cache[index] = 1
            }
        }
        // In resend state, a complete current group moves the sync on at once.
        if (syncProperty.connected) {
            var lost = false
            for (item in syncProperty.pendingRequests.values) {
                if (1 != item) {
                    lost = true
                    break
                }
            }
            if (!lost) {
                WebBridge.logDebug("当前是补包状态，且“当前组”已经补包完成")
                requestNextGroup()
                return
            }
        }
        // Once the final index is known, slots after it can never arrive, so they are dropped
        // before checking for gaps. Example: final index 5 with current group 4..7 leaves slots 4
        // and 5 and empties the sliding group.
        if (syncProperty.lastError != -1) {
            WebBridge.logDebug("已经接收到最后一包数据了，直接检测“当前组”")
            if (inCurrentGroup) {
                syncProperty.cache = HashMap()
                //移除"当前组"中最后一包之后的序号
                for (i in 0..3) {
                    val key = (syncProperty.lastError + 1 + i) % 256
                    if (syncProperty.pendingRequests.keys.contains(key)) {
                        syncProperty.pendingRequests.remove(key)
                    }
                }
            } else if (inSlidingGroup) {
                //移除"滑动窗口"中最后一包之后的序号
                for (i in 0..3) {
                    val key = (syncProperty.lastError + 1 + i) % 256
                    if (syncProperty.cache.keys.contains(key)) {
                        syncProperty.cache.remove(key)
                    }
                }
            }
            checkDroppedPackets()
        } else if (inSlidingGroup && !syncProperty.connected) {
            WebBridge.logDebug("接收到“窗口组”中的包，此时检测“当前组”是否丢包")
            checkDroppedPackets()
        } else {
            // Otherwise a 1 s AckTimerTask restarts with every packet, so it fires only after the
            // stream pauses.
            cancelMissingTimer()
            syncProperty.timeoutTimer = Timer()
            syncProperty.callback = AckTimerTask(this, 1)
            syncProperty.timeoutTimer?.schedule(syncProperty.callback, 1000L)
        }
    }

    /**
     * Stops the retry timer and its task together and clears both; when nothing is scheduled it
     * changes nothing.
     */
    fun cancelRequestTimer() {
        if (syncProperty.retryTimer != null) {
            syncProperty.retryTimer?.cancel()
            syncProperty.retryTimer = null
        }
        if (syncProperty.retryCallback != null) {
            syncProperty.retryCallback?.cancel()
            syncProperty.retryCallback = null
        }
    }

    /**
     * Works like cancelRequestTimer, for the gap timer armed in handleNotifyPacket.
     */
    fun cancelMissingTimer() {
        if (syncProperty.timeoutTimer != null) {
            syncProperty.timeoutTimer?.cancel()
            syncProperty.timeoutTimer = null
        }
        if (syncProperty.callback != null) {
            syncProperty.callback?.cancel()
            syncProperty.callback = null
        }
    }

    /**
     * 滑动窗口
     */
    fun rotateGroups() {
        // requestNextGroup grows groupStart without wrapping it, so this branch serves the start
        // packet; the keys still wrap through % 256.
        if (syncProperty.groupStart == 0) {
            // Example: keys 0..3 form the current group and 4..7 the sliding group, all marked 0
            // for not received.
            for (i in 0..7) {
                val key = (syncProperty.groupStart + i) % 256
                if (i < 4) {
                    syncProperty.pendingRequests[key] = 0
                } else {
                    syncProperty.cache[key] = 0
                }
            }
        } else {
            // The sliding group becomes the current one with its received flags kept, and a new
            // sliding group is opened. Callers first advance groupStart by 4, so with groupStart 4
            // the groups become 4..7 and 8..11.
            syncProperty.pendingRequests = HashMap()
            // Copying keeps the flags of sliding packets that arrived early, so those packets are
            // not asked for again.
            syncProperty.cache.forEach { (key, value) ->
                val pendingValue = syncProperty.cache[key]
                syncProperty.pendingRequests[key] = pendingValue ?: value
            }
            syncProperty.cache = HashMap()

            for (i in 0..3) {
                // Indices wrap: a groupStart of 252 gives sliding indices 0..3.
                val key = (syncProperty.groupStart + i + 4) % 256
                syncProperty.cache[key] = 0
            }
        }
    }

    fun requestNextGroup() {
        // Leaves resend state and stops the gap timer before building the request for the next
        // group.
        syncProperty.connected = false
        cancelMissingTimer()
        val mtu = syncProperty.mtuSize
        val command = ByteArray(12)
        command.fill(0x0)
        val type = syncProperty.historyType
        // The 4-byte prefix differs by data type, and the MTU nibble and group start follow it.
        if (type == CacheType.HexHistory) {
            ByteUtil.setUInt32(command, 0, 0x5A008200L, false)
        } else if (type == CacheType.UsedCountJson) {
            ByteUtil.setUInt32(command, 0, 0x5A008500L, false)
        }

        ByteUtil.setByte(4, command, (mtu and 0x0F) shl 4)

        // This equals the group start after groupStart grows by 4 below. Example: groupStart 8
        // gives 0x0C.
        ByteUtil.setByte(5, command, (syncProperty.groupStart + 4) % 256)

        // When the final packet lies in the current group, the window closes. The request names
        // the index after the final one and is sent once, because retryHexRequest arms a timer
        // that the next lines cancel, and the sync ends without waiting for a reply.
        if (syncProperty.lastError != -1) {
            //最后一组包

            if (syncProperty.pendingRequests.keys.contains(syncProperty.lastError)) {
                syncProperty.groupStart += syncProperty.lastError
                ByteUtil.setByte(5, command, (syncProperty.lastError + 1) % 256)
                syncProperty.defaultHexKey = ByteUtil.toHex(command)
                retryHexRequest()
                cancelRequestTimer()
                cancelMissingTimer()
                WebBridge.logDebug("======== \uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89 app接收数据完成 \uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89=======")
                onSyncDataResult(null, true, false, null)
                return
            }
        }

        // Normal path: both groups slide forward by 4, then the request goes out with a 1 s retry.
        syncProperty.groupStart = syncProperty.groupStart + 4
        rotateGroups()
        syncProperty.defaultHexKey = ByteUtil.toHex(command)
        retryHexRequest()

        // If the final index already falls in the new current group, its packets may all be
        // present, so gaps are checked at once instead of waiting for more data.
        if (syncProperty.lastError != -1) {
            //如果设备已经发送给app最后一包了，且最后一包序号在"当前组"，则进行检测
            val inCurrentGroup = syncProperty.pendingRequests.keys.contains(syncProperty.lastError)
            WebBridge.logDebug(
                "还剩下最后一组包，并且已经处于“当前组”，" +
                        "检测“当前组” inCurrentGroup = $inCurrentGroup"
            )
            if (inCurrentGroup) {
                checkDroppedPackets()
            }
        }
    }

    /**
     * 请求擦除设备flash
     */
    fun requestErase(offset: Long, len: Long, callback: WriteResultHandler) {
        // Command layout: byte 0 is 5, bytes 1..2 are zero, and offset and length follow as
        // little-endian 32-bit values in bytes 3..6 and 7..10. Example: offset 0x00011000 gives
        // bytes 00 10 01 00.
        WebBridge.logDebug("将要擦除的 offset=$offset, len=$len")
        // Stored before the write so the reply with first byte 6 finds it; a later erase request
        // replaces it.
        this.eraseCallback = callback
        val command = ByteArray(11)
        command.fill(0)
        command[0] = 5
        command[1] = 0
        command[2] = 0
        command[3] = (offset and 0xFFL).toByte()
        command[4] = (offset shr 8 and 0xFFL).toByte()
        command[5] = (offset shr 16 and 0xFFL).toByte()
        command[6] = (offset shr 24 and 0xFFL).toByte()
        command[7] = (len and 0xFFL).toByte()
        command[8] = (len shr 8 and 0xFFL).toByte()
        command[9] = (len shr 16 and 0xFFL).toByte()
        command[10] = (len shr 24 and 0xFFL).toByte()
        val hex = ByteUtil.toHex(command)
        BleManager.instance.writeHex(
            "0000fef6-0000-1000-8000-00805f9b34fb",
            "005f0003-2ff2-4ed5-b045-4c7463617865",
            hex
        )
    }

    //请求写设备端flash
    fun requestWrite(offset: Long, len: Long, crc32: Long, callback: WriteResultHandler) {
        WebBridge.logDebug("请求写设备端flash,  offset=$offset, len=$len")
        writeCallback = callback
        // Same layout as requestErase with byte 0 set to 3, plus the CRC-32 in little-endian bytes
        // 11..14 and a zero byte 15. The device answers with first byte 4, which is handled
        // through writeCallback.
        val command = ByteArray(16)
        command.fill(0)
        command[0] = 3
        command[1] = 0
        command[2] = 0
        command[3] = (offset and 0xFFL).toByte()
        command[4] = (offset shr 8 and 0xFFL).toByte()
        command[5] = (offset shr 16 and 0xFFL).toByte()
        command[6] = (offset shr 24 and 0xFFL).toByte()
        command[7] = (len and 0xFFL).toByte()
        command[8] = (len shr 8 and 0xFFL).toByte()
        command[9] = (len shr 16 and 0xFFL).toByte()
        command[10] = (len shr 24 and 0xFFL).toByte()
        command[11] = (crc32 and 0xFFL).toByte()
        command[12] = (crc32 shr 8 and 0xFFL).toByte()
        command[13] = (crc32 shr 16 and 0xFFL).toByte()
        command[14] = (crc32 shr 24 and 0xFFL).toByte()
        command[15] = 0
        val hex = ByteUtil.toHex(command)
        BleManager.instance.writeHex(
            "0000fef6-0000-1000-8000-00805f9b34fb",
            "005f0003-2ff2-4ed5-b045-4c7463617865",
            hex
        )
    }

    /**
     * 验证写设备端flash数据是否一致的request
     */
    fun requestVerify(offset: Long, len: Long, crc32: Long, callback: WriteResultHandler) {
        WebBridge.logDebug("验证写设备端flash数据是否一致的request,  offset=$offset, len=$len")
        verifyCallback = callback
        // Byte 0 is 7, with the same offset, length and CRC-32 layout as requestWrite but without
        // the trailing zero byte. The answer has first byte 8 and goes to verifyCallback.
        val command = ByteArray(15)
        command.fill(0)
        command[0] = 7
        command[1] = 0
        command[2] = 0
        command[3] = (offset and 0xFFL).toByte()
        command[4] = (offset shr 8 and 0xFFL).toByte()
        command[5] = (offset shr 16 and 0xFFL).toByte()
        command[6] = (offset shr 24 and 0xFFL).toByte()
        command[7] = (len and 0xFFL).toByte()
        command[8] = (len shr 8 and 0xFFL).toByte()
        command[9] = (len shr 16 and 0xFFL).toByte()
        command[10] = (len shr 24 and 0xFFL).toByte()
        command[11] = (crc32 and 0xFFL).toByte()
        command[12] = (crc32 shr 8 and 0xFFL).toByte()
        command[13] = (crc32 shr 16 and 0xFFL).toByte()
        command[14] = (crc32 shr 24 and 0xFFL).toByte()
        val hex = ByteUtil.toHex(command)
        BleManager.instance.writeHex(
            "0000fef6-0000-1000-8000-00805f9b34fb",
            "005f0003-2ff2-4ed5-b045-4c7463617865",
            hex
        )
    }

    /**
     * 将数据拆分成包后通过滑动窗口发送
     * @param data 要发送的数据
     * @param type 发送类型，固件升级时每包 59 字节，其余每包 56 字节
     * @param callback 发送结果回调
     */
    fun startSend(data: ByteArray, type: UpgradeType, callback: BleResultCallback) {
        // Splits data into numbered packets and starts the windowed send; snipTotalCount holds
        // the packet count. Example: 130 bytes sent as firmware give 3 packets of 59, 59 and 12 bytes.
        WebBridge.logDebug("=== 准备发送的data的长度：${data.size}")
        // Empty data fails at once through callback and leaves sendProperty and sendCallback as
        // they were.
        if (data.isEmpty()) {
            WebBridge.logDebug("传入进来的buffer有问题")
            callback.onResult(false, BleErrorInfo("传入进来的buffer有问题"))
            return
        }
        // Each send gets a new FirmwareState and replaces sendCallback, so acks are matched
        // against this send's windows only.
        val state = FirmwareState()
        sendProperty = state
        state.upgradeType = type
        sendCallback = callback
        if (type == UpgradeType.FirmwareUpgrade) {
            state.snipTotalCount = ceil(data.size / 59.0).toInt()
            for (i in 0 until sendProperty.snipTotalCount) {
                val start = i * 59
                var end = start + 59
                if (end > data.size) {
                    end = data.size
                }
                sendProperty.pendingRequests[i] = data.copyOfRange(start, end)
            }
        } else {
            state.snipTotalCount = ceil(data.size / 56.0).toInt()
            for (i in 0 until sendProperty.snipTotalCount) {
                val start = i * 56
                var end = start + 56
                if (end > data.size) {
                    end = data.size
                }
                sendProperty.pendingRequests[i] = data.copyOfRange(start, end)
            }
        }
        WebBridge.logDebug("this.sendProperty.snipTotalCount = ${sendProperty.snipTotalCount}")
        // -1 makes sendWindow open the first window instead of handling an ack.
        sendWindow(-1)
    }

    fun receivePencilcaseHistory(callback: ProgressMarker?) {
        // The session must exist before the request goes out, because replies on ff02 go straight
        // to handleNotifyPacket and onSyncDataResult, which read syncProperty.
        WebBridge.logDebug("准备开始同步 具盒使用记录hex数据")
        historyCallback = callback
        syncProperty = DeviceSession()
        syncProperty.historyType = CacheType.HexHistory
        MainHandlerHolder.mainHandler.requestPencilcaseHistory(OtaStepHandler(this))
    }

    fun receivePencilcaseUsedCountJson(callback: ResultMarker?) {
        WebBridge.logDebug(" app准备接收 设备上数量统计的json数据， 5a00840001")
        usedCountCallback = callback
        val session = DeviceSession()
        syncProperty = session
        session.historyType = CacheType.UsedCountJson
        // Preset as defaultHexKey, so a retry before any group request sends this string.
        session.defaultHexKey = "5a0084000000000000000000"
        MainHandlerHolder.mainHandler.requestPencilcaseUsedCountJson(OtaStepHandler(this))
    }

    /**
     * 发送包数据
     * @param index 包顺序
     * @param payload 包内容
     */
    fun sendPacket(index: Int, payload: ByteArray) {
        // Firmware packets go to characteristic 005f0004 behind a 3-byte header: 90, then the
        // index written as 16 bits by ByteUtil. Other data goes to ff02 behind a fixed prefix.
        if (sendProperty.upgradeType == UpgradeType.FirmwareUpgrade) {
            val header = byteArrayOf(90, 0, 0)
            ByteUtil.setUInt16(header, 1, index)
            val headerHex = ByteUtil.toHex(header)
            val payloadHex = ByteUtil.toHex(payload)
            BleManager.instance.writeHex(
                "0000fef6-0000-1000-8000-00805f9b34fb",
                "005f0004-2ff2-4ed5-b045-4c7463617865",
                headerHex + payloadHex
            )
        } else {
            // header[0] is 0 for the first packet, 2 for the last and 1 otherwise, and header[1]
            // is the index cut to 8 bits. Example: 3 packets give header bytes 00 00, 01 01 and 02
            // 02, and a single packet gives 00 00.
            val lastPacket = index == sendProperty.snipTotalCount - 1
            val header = byteArrayOf(0, 0)
            if (index != 0) {
                header[0] = (if (lastPacket) 2 else 1).toByte()
            }
            header[1] = index.toByte()
            val hex = ByteUtil.toHex(header) + ByteUtil.toHex(payload)
            BleManager.instance.writeHex(
                "0000ff00-0000-1000-8000-00805f9b34fb",
                "0000ff02-0000-1000-8000-00805f9b34fb",
                "5a0083$hex"
            )
        }
        // sendIndex counts packets sent since the last ack, because sendWindow sets it to 0 on
        // every call. The sixth send without an ack reports failure once and does not re-arm the
        // 500 ms timeout.
        cancelSendTimer()
        sendProperty.sendIndex += 1
        if (sendProperty.sendIndex > 5) {
            WebBridge.logDebug("设备未回应ack, 多次触发app超时")

            val err = BleErrorInfo("设备未回应ack")
            val callback = sendCallback
            if (callback != null) {
                callback.onResult(false, err)
                sendCallback = null
            }
        } else {
            scheduleSendTimeout()
        }

    }

    fun cancelSendTimer() {
        // Stops the send timeout timer and its task and clears both; with none set it changes
        // nothing.
        if (sendProperty.timeoutTimer != null) {
            sendProperty.timeoutTimer?.cancel()
            sendProperty.timeoutTimer = null
        }
        if (sendProperty.callback != null) {
            sendProperty.callback?.cancel()
            sendProperty.callback = null
        }
    }

    /**
     * 发送超时
     */
    fun scheduleSendTimeout() {
        // Restarts the timeout as one AckTimerTask 500 ms later, replacing any pending one.
        cancelSendTimer()
        sendProperty.timeoutTimer = Timer()
        sendProperty.callback = AckTimerTask(this, 0)
        sendProperty.timeoutTimer?.schedule(sendProperty.callback, 500L)
    }

    /**
     * 滑动窗口数据处理
     */
    fun sendWindow(index: Int) {
        // cache holds the current window: one packet whose ack moves the send forward. responses
        // holds up to three packets sent ahead, progress the highest index handed out, and
        // pendingRequests every packet.
        WebBridge.logDebug("当前确认index：$index")
        // Every call, including an ack that is ignored later, resets the count that sendPacket
        // uses to give up.
        sendProperty.sendIndex = 0
        if (sendProperty.snipTotalCount == 0 && sendProperty.pendingRequests.isEmpty()) {
            return
        }

        // Start: packet 0 becomes current, packets 1..3 that exist become the sliding window, and
        // all of them are sent at once. Example: 3 packets give cache {0}, responses {1, 2} and
        // progress 2.
        if (index == -1) {
            sendProperty.cache[0] = sendProperty.pendingRequests[0] ?: byteArrayOf()
            for (i in 1..3) {
                if (sendProperty.pendingRequests.size > i) {
                    sendProperty.responses[i] = sendProperty.pendingRequests[i] ?: byteArrayOf()
                }
            }

            // With one packet, responses stays empty and progress stays 0.
            sendProperty.progress = sendProperty.responses.keys.maxOrNull() ?: 0
            sendPacket(0, sendProperty.cache[0] ?: byteArrayOf())

            val orderedKeys = sendProperty.responses.keys.sorted()
            for (key in orderedKeys) {
                val buffer = sendProperty.responses[key] ?: byteArrayOf()
                sendPacket(key, buffer)
            }
        } else {
            // An index in neither window is a stale or repeated ack. It is logged and ignored
            // without re-arming the timeout.
            val inCurrentGroup = sendProperty.cache.keys.contains(index)
            val inSlidingGroup = sendProperty.responses.keys.contains(index)
            if (!inCurrentGroup && !inSlidingGroup) {
                WebBridge.logDebug("发送-当前接收到的index有问题！")
                return
            }
            // A valid ack re-arms the 500 ms timeout.
            scheduleSendTimeout()

            // 发的进度
            if (inCurrentGroup) {
                sendProperty.finished = false
                // Counts 59 bytes per acked firmware packet and divides by b, the package byte
                // count set in startUpgrade, capping the result at 99. Example: 170 acks give
                // 10030 bytes, which with b = 20000 is 50.
                if (upgradeProperty.running && sendProperty.upgradeType == UpgradeType.FirmwareUpgrade) {
                    upgradeProperty.sendIndex += 59
                    val uploadProgressLength = upgradeProperty.sendIndex
                    if (upgradeProperty.running) {
                        val progress =
                            ((uploadProgressLength / upgradeProperty.pendingQueue.b.toDouble()) * 100).toInt()
                        val adjustedProgress = if (progress >= 100) 99 else progress

                        upgradeUiHolder?.apply {
                            activity.runOnUiThread(
                                UpgradeProgressRunnable(adjustedProgress, activity)
                            )
                        }
                    }
                }
                // The oldest sliding packet becomes current without being sent again, because it
                // already went out. With no sliding packets, the next unsent packet becomes
                // current and is sent.
                sendProperty.cache = HashMap()
                if (sendProperty.responses.keys.isNotEmpty()) {
                    val min = sendProperty.responses.keys.minOrNull()
                    val minKey = min ?: 0
                    sendProperty.cache[minKey] =
                        sendProperty.responses[minKey] ?: byteArrayOf()
                    sendProperty.responses.remove(minKey)
                } else {
                    val next = sendProperty.progress + 1
                    if (next < sendProperty.snipTotalCount) {
                        sendProperty.progress = next

                        val buffer = sendProperty.pendingRequests[next] ?: byteArrayOf()
                        sendProperty.cache[next] = buffer
                        sendPacket(next, sendProperty.cache[next] ?: byteArrayOf())
                    }
                }

                // Refills the sliding window to three packets and sends each new one. Example:
                // with 5 packets, ack 0 leaves cache {1} and responses {2, 3}, then adds 4, and
                // progress becomes 4.
                val limit = 3 - sendProperty.responses.keys.size
                for (j in 0 until limit) {
                    val next = sendProperty.progress + 1
                    if (next < sendProperty.snipTotalCount) {
                        sendProperty.progress = next
                        val value = sendProperty.pendingRequests[next] ?: byteArrayOf()
                        sendProperty.responses[next] = value
                        sendPacket(next, sendProperty.responses[next] ?: byteArrayOf())
                    }
                }

                // The send is complete only when the last index has been handed out and both
                // windows are empty. Example with 3 packets: ack 0 leaves cache {1} and responses
                // {2}, ack 1 leaves cache {2}, and ack 2 empties both and reports success.
                if (sendProperty.progress + 1 == sendProperty.snipTotalCount) {
                    val keys1 = sendProperty.cache.keys
                    val keys2 = sendProperty.responses.keys
                    if (keys1.isEmpty() && keys2.isEmpty()) {
                        cancelSendTimer()
                        WebBridge.logDebug("======== \uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89 app发送数据完成 \uD83C\uDF89\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89=======")
                        val callback = sendCallback
                        if (callback != null) {
                            callback.onResult(true, null)
                            sendCallback = null
                        }
                    }
                }
            } else if (inSlidingGroup) {
                //接收到“滑动窗口”中的包，此时检测“当前窗口”是否丢包（检测“滑动窗口”中的index之前的包是否需要补发）
                sendProperty.responses.remove(index)

                // finished limits this to one resend per current window. It is cleared only when
                // the current packet is acked, so further sliding acks for that window only remove
                // their index.
                if (sendProperty.finished) {
                    return
                } else {
                    sendProperty.finished = true
                }
                val keys = sendProperty.cache.keys
                val length = keys.size
                val sortedKeys = keys.sorted()

                // Resends the current packet first, then the sliding packets still unacked, each
                // group in index order; empty buffers are skipped.
                for (i in 0 until length) {
                    val key = sortedKeys[i]

                    val buffer = sendProperty.cache[key] ?: byteArrayOf()
                    if (buffer.isNotEmpty()) {
                        sendPacket(key, buffer)
                    } else {
                        LogUtil.i("“当前窗口”中的数据需要补发，但是当前要发送的数据长度为 0，不需要发送")
                    }
                }

                val keys1 = sendProperty.responses.keys
                val length1 = keys1.size
                val sortedKeys1 = keys1.sorted()

                for (i in 0 until length1) {
                    val key = sortedKeys1[i]

                    val buffer = sendProperty.responses[key] ?: byteArrayOf()
                    if (buffer.isNotEmpty()) {
                        sendPacket(key, buffer)
                    } else {
                        LogUtil.i("“滑动窗口”中 小于此index的包,也需要补发，但是当前要发送的数据长度为 0，不需要发送")
                    }
                }
            }
        }
    }

    /**
     * 通过 type 查找分区数据（类型一致的多个分区中取 seq 最小的，seq 相同时取偏移量最大的）
     */
    fun findPartitionByType(type: Int): OtaDevicePartitionItemModel? {
        WebBridge.logDebug("查找type分区类型为：$type")
        // Gives null for an empty table or for a table with no entry of the type. Example: entries
        // (seq 1, offset 100), (seq 0, offset 200) and (seq 0, offset 300) give the last one. The
        // second replaces the first by lower seq, and the third replaces the second by equal seq
        // and larger offset.
        var maxSeqData: OtaDevicePartitionItemModel? = null
        val partitions = upgradeProperty.queue.partitions

        if (partitions.isEmpty()) {
            return null
        }

        for (i in partitions.indices) {

            val partitionData = partitions[i]

            if (partitionData.type != type) {
                continue
            }
            // found is the choice before this entry. A lower seq replaces it and skips the offset
            // test, an equal seq with a larger offset replaces it below, and anything else keeps
            // it.
            val found = maxSeqData
            if (found != null) {
                if (partitionData.seq < found.seq) {
                    maxSeqData = partitionData
                }
                if (partitionData.seq != found.seq || partitionData.offset <= found.offset) {
                    continue
                }
            }
            maxSeqData = partitionData
        }
        return maxSeqData
    }

    /**
     * 回调 升级过程中出错
     */
    fun onUpgradeError(code: Int, msg: String) {
        // code is only logged. The UI gets the message wrapped in BleErrorInfo through
        // UiTaskRunnable on the activity's UI thread.
        WebBridge.logError("升级发生错误code：$code, msg:$msg")
        // Clearing running stops sendWindow from posting further progress.
        upgradeProperty.running = false
        errorUiHolder?.apply {
            activity.runOnUiThread(
                UiTaskRunnable(3, BleErrorInfo(msg), activity)
            )
        }
    }

    // 开始固件升级逻辑
    fun startUpgrade(
        otaJson: Logger,
        clickListener: PencilcaseUpgradeClickListener?,
        iFtdFileResponseCall: PencilcaseUpgradeClickListener?
    ) {
        // Builds the package description from otaJson and checks that the folder holds files
        // before asking the device for its firmware version. Every failed check only logs and
        // falls through to the shared failure lines at the end.
        WebBridge.logDebug("== 0. 开始固件升级 otaJson = $otaJson")
        upgradeUiHolder = clickListener
        errorUiHolder = iFtdFileResponseCall

        WebBridge.logDebug("== 1. 解析Update.xml文件，存储为 upgradeProperty.otaPackageModel ==")
        // A new OtaContext replaces any earlier upgrade state, including the device partition
        // table in queue.
        upgradeProperty = OtaContext()
        upgradeProperty.running = true

        upgradeProperty.sendIndex = 0

        // This object's c, d, e, f and b receive the folder, version, boot entries, system entries
        // and total byte count below. erasePartition and sendWindow read them back.
        val otaPackageModel = e0_2(4)

        if (otaJson.path.isEmpty()) {
            WebBridge.logError("文件路径 错误")
        } else {
            // The trailing slash lets erasePartition and the file listing append bare file names.
            otaPackageModel.c = otaJson.path + "/"

            val partitions = otaJson.partitionInfo as PartitionInfoList?
            if (partitions == null) {
                WebBridge.logError("partitions == null 错误")
            } else {
                val version = partitions.version as String
                if (version.isEmpty()) {
                    WebBridge.logError("版本 错误")
                } else {
                    otaPackageModel.d = version
                    val partitionList = partitions.partitions as List<*>?
                    if (partitionList == null || partitionList.isEmpty()) {
                        WebBridge.logError("分区 错误")
                    } else {
                        val bootPartitions = mutableListOf<OtaFileInfo>()
                        val systemPartitions = mutableListOf<OtaFileInfo>()
                        // enable ends up with the CRC flag of the last listed partition, and that
                        // flag alone sets the expected partition table size below.
                        var enable = false
                        for (item in partitionList) {
                            val otaFileInfo = OtaFileInfo()
                            val partitionItem = item as PartitionInfo
                            val offset = partitionItem.address
                            val type = partitionItem.type
                            val name = partitionItem.file
                            enable = partitionItem.enableCrc
                            // The address is stored in size, which erasePartition reads as the
                            // flash offset.
                            otaFileInfo.size = offset
                            otaFileInfo.name = name
                            otaFileInfo.enabled = enable
                            // Type matching ignores case, and entries of other types are logged
                            // and left out of both lists.
                            if ("BOOT".equals(type, ignoreCase = true)) {
                                bootPartitions.add(otaFileInfo)
                            } else if ("SYSTEM".equals(type, ignoreCase = true)) {
                                systemPartitions.add(otaFileInfo)
                            } else {
                                WebBridge.logError("分区中type 错误: $type")
                            }
                        }

                        otaPackageModel.e = bootPartitions.toTypedArray()
                        otaPackageModel.f = systemPartitions.toTypedArray()

                        val folder = otaPackageModel.c as String
                        val files = mutableListOf<String>()
                        val fileOrDirectory = File(folder).listFiles()
                        // Only plain files are collected; subfolders are skipped.
                        for (file in fileOrDirectory!!) {
                            if (!file.isDirectory) {
                                files.add(folder + file.name)
                            }
                        }
                        val fileTotalSize = files.size
                        // A folder without plain files fails the setup even when the partitions
                        // parsed.
                        if (0 == fileTotalSize) {
                            WebBridge.logError("folder路径下 文件为空：${otaPackageModel.c as String}")
                        } else {

                            WebBridge.logDebug("files = $files")

                            // 获取文件总大小
                            var totalSize = 0
                            // The total covers every plain file in the folder, whether the package
                            // lists it or not, and feeds the progress percentage in sendWindow.
                            // Each length is cut to Int before it is added.
                            for (path in files) {
                                // 获取当前文件大小
                                totalSize += File(path).length().toInt()
                            }

                            otaPackageModel.b = totalSize
                            upgradeProperty.pendingQueue = otaPackageModel
                            // 408 = 12 × 34: the 384-byte table with 2 CRC bytes after every 32
                            // bytes. onCharacteristicChanged compares the received length with
                            // this value.
                            upgradeProperty.partitionTableSize =
                                if (enable) 408 else 384
                            WebBridge.logDebug("ota升级数据 this.upgradeProperty.otaPackageModel = ${upgradeProperty.pendingQueue}")
                            WebBridge.logDebug("== 2. 获取当前固件版本：5a020300 ==")
                            // The reply path continues through OtaStepHandler, and the return
                            // skips the failure lines below.
                            MainHandlerHolder.mainHandler.readFirmwareVersion(OtaStepHandler(this))
                            return
                        }
                    }
                }
            }
        }
        // Reached by every failed check above.
        upgradeProperty.running = false
        WebBridge.logError("初始化失败，传入的参数不符合要求")
    }

    fun onCharacteristicChanged(characteristic: BluetoothGattCharacteristic, value: ByteArray?) {
        // 设备上发给app的数据
        if (value == null) {
            // Routing: ff02 carries the data sync and the acks for non-firmware sends, and
            // 005f0003 carries the upgrade control replies. 005f0004 carries partition table
            // chunks while collection is on.
            return
        }

        if (characteristic.uuid.toString()
                .equals("0000ff02-0000-1000-8000-00805f9b34fb", ignoreCase = true)
        ) {
            // Messages shorter than 4 bytes are ignored. The third byte selects the message, and
            // handleNotifyPacket gets the bytes from offset 4 on.
            if (value.size >= 4) {
                val syncFlag = value[2].toInt() and 0xFF
                if (131 == syncFlag) {
                    //0x83 滑动窗口确认包
                    if (value.size >= 5) {
                        // Byte 4 is the acked packet index as one byte, matching the 8-bit index
                        // in the ff02 header written by sendPacket.
                        sendWindow(ByteUtil.unsignedByteAt(4, value))
                    }
                } else if (130 == syncFlag) {
                    //0x82 设备上发的数据包
                    if (value.size >= 5) {
                        handleNotifyPacket(value.copyOfRange(4, value.size))

                    }
                } else if (129 == syncFlag) {
                    //0x81 设备上发送给app的数据量总和的包
                    if (7 == value.size) {
                        // Bytes 5..6 read as 16 bits and multiplied by 8 give the logged total,
                        // which is not used further.
                        val sumPacket =
                            ByteUtil.readUInt16(0, value.copyOfRange(5, value.size)) * 8
                        WebBridge.logDebug("将要上传数据总大小: $sumPacket")
                    } else if (5 == value.size) {
                        //没有数据需要同步
                        WebBridge.logDebug("没有数据需要同步")
                        // A 5-byte message ends the sync with nodata set, and JSON callers receive
                        // null, null.
                        onSyncDataResult(null, true, true, null)
                    }
                } else if (133 == syncFlag) {
                    //0x85 设备上发的json数据包
                    if (value.size >= 5) {
                        handleNotifyPacket(value.copyOfRange(4, value.size))

                    }
                } else if (132 == syncFlag) {
                    //0x84 设备上存储的json数据总大小
                    if (7 == value.size) {
                        val sumPacket =
                            ByteUtil.readUInt16(0, value.copyOfRange(5, value.size)) * 8
                        WebBridge.logDebug("设备上存储的json将要上传，数据总大小为: $sumPacket")
                    } else if (5 == value.size) {
                        //没有数据需要同步
                        WebBridge.logDebug("设备上没有存储的json")
                        onSyncDataResult(null, true, true, null)
                    }
                }
            }
        } else if (characteristic.uuid.toString()
                .equals("005f0003-2ff2-4ed5-b045-4c7463617865", ignoreCase = true)
        ) {
            if (value.size >= 3) {
                // On 005f0003 the first byte selects the reply kind, and value[3] is the result
                // status, where 0 means success.
                val firstByte = value[0].toInt() and 0xFF
                if (2 == firstByte) {
                    // 设备准备发送 分区表给 app
                    val status = value[3].toInt()
                    // Status 0 opens collection. A fresh FtdResponseModel in listener and aborted
                    // set to true make the 005f0004 branch append incoming chunks.
                    if (status == 0) {
                        val ftdResponseModel = FtdResponseModel()
                        ftdResponseModel.type = 0x2
                        ftdResponseModel.dataList = ArrayList<ByteArray>()
                        ftdResponseModel.dataBufferLength = 0

                        ftdResponseModel.type = 0x2
                        ftdResponseModel.dataList = ArrayList<ByteArray>()
                        ftdResponseModel.dataBufferLength = 0

                        upgradeProperty.listener = ftdResponseModel
                        upgradeProperty.aborted = true
                    } else {
                        WebBridge.logError("设备发送 分区表给 app err: status = $status")
                        readCallback?.onPartitionTableResult(false)
                    }
                } else if (4 == firstByte) {
                    // 请求写数据 写数据result给 app
                    val putRequestResult = value[3].toInt() == 0
                    val handler = writeCallback
                    if (handler != null) {
                        val writeHandler = handler as WriteResultHandler
                        val callback = writeHandler.callback
                        // Every step calls execute on success and onFailure with code 10000 on
                        // failure; step only picks the message.
                        when (writeHandler.step) {
                            4 -> {
                                if (putRequestResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "请求写入数据失败putRequestResult：$putRequestResult"
                                    )
                                }
                            }
                            5 -> {
                                if (putRequestResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "notifyUploadPartitionTable 请求写入数据失败putRequestResult：$putRequestResult"
                                    )
                                }
                            }
                            else -> {
                                if (putRequestResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "notifyUploadBootPartition 请求写入数据失败putRequestResult：$putRequestResult"
                                    )
                                }
                            }
                        }
                    }
                } else if (6 == firstByte) {
                    // 擦除分区结果
                    val eraseResult = value[3].toInt() == 0
                    val handler = eraseCallback
                    if (handler != null) {
                        val eraseHandler = handler as WriteResultHandler
                        val callback = eraseHandler.callback
                        // Step 0, which erasePartition uses, reports failure with 11006, and other
                        // steps use 10000.
                        when (eraseHandler.step) {
                            0 -> {
                                if (eraseResult) {
                                    callback?.execute()

                                } else {
                                    callback?.onFailure(
                                        11006, "擦除分区失败eraseResult：$eraseResult"
                                    )
                                }
                            }
                            else -> {
                                WebBridge.logDebug("擦出boot非分区结果eraseResult：$eraseResult")
                                if (eraseResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "擦除分区失败eraseResult：$eraseResult"
                                    )
                                }
                            }
                        }
                    }
                } else if (8 == firstByte) {
                    // 写入结果验证
                    val verifyResult = value[3].toInt() == 0
                    val handler = verifyCallback
                    if (handler != null) {
                        val verifyHandler = handler as WriteResultHandler
                        val callback = verifyHandler.callback
                        when (verifyHandler.step) {
                            2 -> {
                                if (verifyResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "写入分区表结果验证有问题：$verifyResult"
                                    )
                                }
                            }
                            3 -> {
                                if (verifyResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "写入结果验证有问题：$verifyResult"
                                    )
                                }
                            }
                            else -> {
                                if (verifyResult) {
                                    callback?.execute()
                                } else {
                                    callback?.onFailure(
                                        10000,
                                        "写入分区表结果验证有问题：$verifyResult"
                                    )
                                }
                            }
                        }
                    }
                } else if (90 == firstByte) {
                    //滑动窗口确认包
                    val index = ByteUtil.readUInt16(1, value)
                    sendWindow(index)
                }
                else if (10 == firstByte) {
                    // 设备发送 分区表给 app
                    if (!upgradeProperty.aborted) {
                        WebBridge.logError("设备发送 分区表给 app err: this.upgradeProperty.isFTDResponse = false")
                        return
                    }
                    upgradeProperty.aborted = false
                    val ftd = upgradeProperty.listener
                    if (ftd == null) {
                        WebBridge.logError("设备发送 分区表给 app err: this.upgradeProperty.ftdResponseModel = null")
                        readCallback?.onPartitionTableResult(false)
                        return
                    }
                    // The summed chunk lengths must equal 384, or 408 when CRC blocks were
                    // enabled, and any other amount reports failure.
                    if (ftd.dataBufferLength != upgradeProperty.partitionTableSize) {
                        WebBridge.logError("设备发送 分区表给 app err: ftdResponseModel.dataBufferLength != this.upgradeProperty.partitionTableSize")
                        readCallback?.onPartitionTableResult(false)
                        return
                    }

                    WebBridge.logDebug("收到的分区表this.upgradeProperty.partitionTableSize：${upgradeProperty.partitionTableSize}")

                    val bytesList = ftd.dataList as List<*>
                    // 408 bytes form 12 blocks of 34, and keeping the first 32 bytes of each
                    // rebuilds the 384-byte table. Example: block 1 spans 34..67, and its bytes
                    // 34..65 go to positions 32..63.
                    if (upgradeProperty.partitionTableSize == 408) {
                        var counter = 0

                        val tempBuffer = ByteArray(408)
                        tempBuffer.fill(0)

                        for (index1 in bytesList.indices) {
                            val bytes11 = bytesList[index1] as ByteArray
                            for (bytes12 in bytes11) {
                                ByteUtil.setByte(counter, tempBuffer, bytes12.toInt())
                                counter++
                            }
                        }

                        // 去掉每 34 字节中的 2 字节crc校验数据
                        val updateData = ByteArray(384)
                        updateData.fill(0)

                        var dataIndex = 0
                        for (index1 in 0..11) {
                            val oneParitionData = index1 * 34
                            val oneParition = tempBuffer.copyOfRange(
                                oneParitionData,
                                oneParitionData + 32
                            )
                            for (bytes2 in oneParition) {
                                ByteUtil.setByte(dataIndex, updateData, bytes2.toInt())
                                dataIndex++
                            }
                        }
                        upgradeProperty.listener?.dataBuffer = updateData
                    } else {
                        var index3 = 0

                        val dataBuffer = ByteArray(384)
                        dataBuffer.fill(0)

                        // The length was checked to be 384 above, so the chunks fill dataBuffer
                        // exactly.
                        for (bytes11 in bytesList) {
                            for (bytes2 in bytes11 as ByteArray) {
                                ByteUtil.setByte(index3, dataBuffer, bytes2.toInt())
                                index3++
                            }
                        }

                        upgradeProperty.listener?.dataBuffer = dataBuffer
                    }

                    val dataDv = upgradeProperty.listener?.dataBuffer as ByteArray

                    WebBridge.logDebug("==> 经过处理后的dataBuffer.byteLength = ${dataDv.size}")


                    WebBridge.logDebug("----- 分区表原始数据dataDv: ${ByteUtil.toHex(dataDv)}")

                    // Parses the layout buildPartitionTableBytes writes: header at 0..15, 15
                    // records of 24 bytes at 16..375, timestamp at 376 and reserved word at 380.
                    val packageInfo = OtaPackageInfo()
                    val totalLength = ByteUtil.readUInt32(0, dataDv)
                    val version = ByteUtil.readUInt16(4, dataDv)
                    val flags = ByteUtil.readUInt16( 6, dataDv)
                    val partitionCount = ByteUtil.readUInt16(8, dataDv)

                    val deviceType = ByteUtil.readUInt16(10, dataDv)

                    val crc = ByteUtil.readUInt32(12, dataDv)
                    val timestamp = ByteUtil.readUInt32(376, dataDv)
                    val reserved = ByteUtil.readUInt32(380, dataDv)

                    val partitionData = dataDv.copyOfRange(16, 376)

                    //解析设备上的分区表
                    val oldPartitionList = mutableListOf<OtaDevicePartitionItemModel>()
                    // All 15 slots are parsed, empty ones included, whatever partitionCount says.
                    for (deviceNum in 0..14) {

                        val tempPartition = OtaDevicePartitionItemModel()
                        val partition =
                            partitionData.copyOfRange(deviceNum * 24, (deviceNum + 1) * 24)

                        val namePartition = partition.copyOfRange(0, 8)
                        // The 8 name bytes are decoded whole, so zero padding stays in the name
                        // and buildPartitionTableBytes writes it back as zero bytes.
                        val data = String(namePartition, StandardCharsets.UTF_8)
                        val type = ByteUtil.readUInt16(8, partition)
                        val flag = ByteUtil.readUInt16(10, partition)
                        val offset = ByteUtil.readUInt32(12, partition)
                        val seq = ByteUtil.readUInt16(16, partition)
                        val reserved1 = ByteUtil.readUInt16(18, partition)
                        val reserved2 = ByteUtil.readUInt32(20, partition)
                        tempPartition.apply {
                            name = data
                            this.type = type
                            this.flag = flag
                            this.offset = offset
                            this.seq = seq
                            this.reserved1 = reserved1
                            this.reserved2 = reserved2
                        }
                        oldPartitionList.add(tempPartition)

                        WebBridge.logDebug("partitionData: ${ByteUtil.toHex(partition)}")
                        WebBridge.logDebug("解析成model index:$deviceNum - $tempPartition")
                    }

                    packageInfo.apply {
                        this.totalLength = totalLength
                        this.version = version
                        this.flags = flags
                        this.partitionCount = partitionCount
                        this.deviceType = deviceType
                        this.crc = crc
                        this.timestamp = timestamp
                        this.partitions = oldPartitionList.toTypedArray()
                        this.reserved = reserved
                    }

                    // queue now feeds indexOfPartition, findPartitionByType and
                    // buildPartitionTableBytes.
                    upgradeProperty.queue = packageInfo //分区表数据存储
                    readCallback?.onPartitionTableResult(true)
                    return
                }
            }
        } else if (characteristic.uuid.toString()
                .equals("005f0004-2ff2-4ed5-b045-4c7463617865", ignoreCase = true)
        ) {
            // Chunks are collected only between the status-0 start and the end message with first
            // byte 10, and empty values are ignored.
            if (upgradeProperty.aborted) {
                val ftd = upgradeProperty.listener
                if (ftd == null) {
                    WebBridge.logError("设备发送 分区表给 app err: this.upgradeProperty.ftdResponseModel = null")
                } else if (value.isNotEmpty()) {
                    (ftd.dataList as MutableList<Any?>).add(value)
                    // The running length is what the end handler compares with partitionTableSize.
                    upgradeProperty.listener?.dataBufferLength = ftd.dataBufferLength + value.size
                }
            }
        }
    }
}

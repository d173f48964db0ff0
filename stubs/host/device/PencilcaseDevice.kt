// Stand-in for the pencil case itself (a BLE peripheral): it advertises as a pencil case, accepts a
// GATT connection and answers the command frames the app writes, from its own state. Robolectric's
// Bluetooth shadows carry the traffic. Built with the tests (stubs/host), where Robolectric is on
// the class path.
package device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import java.util.UUID

/**
 * 文具盒设备：扫描时广播厂商数据 {1,1}，连接后提供 ff00（ff01 指令、ff02 批量）、180f（电量）和
 * fef6（升级）服务。ff01 上写入的帧 `5A len cmd 00 payload` 按设备自身状态应答，应答从 ff01 通知给 app。
 * ff02 上传历史记录和使用次数 json（每组 4 包，app 逐组确认），也收 app 写回的 json；fef6 按升级步骤
 * 读分区表、擦除、写入、CRC-32 校验。升级完成（新分区表生效后擦除旧 Boot 分区）时，固件版本取自写入的
 * 映像里第一段 x.y.z 文字。
 */
class PencilcaseDevice(
    val address: String = "5A:44:5A:00:00:01",
    var sn: String = "TW2024000001",
    var firmwareVersion: String = "1.0.3",
    var battery: Int = 86
) {
    /** 检查时间：当天的秒数和重复掩码（工作日 31、周末 96、每天 127），最多 4 个 */
    val checkTimes = ArrayList<Pair<Long, Int>>()

    /** 8 个位置的文具是否在盒内：橡皮、卷笔刀、记号笔 1/2、铅笔 1~4 */
    val stationery = intArrayOf(1, 1, 1, 1, 1, 1, 1, 1)

    /** 开关盖等历史记录，每条 8 字节（时间、类型、信息） */
    val history = ArrayList<ByteArray>()

    /** 绑定码，解绑后清空 */
    var bindCode: String? = null

    /** app 同步过来的时间与本机时间之差（秒） */
    var clockOffset = 0L

    /** 写入 ff01 的所有指令码，按顺序 */
    val commands = ArrayList<Int>()

    /** app 写回设备的使用次数 json */
    var receivedUsageJson: String? = null

    /** 是否已绑定 */
    val bound: Boolean get() = bindCode != null

    /** 分区表（384 字节），升级时由 app 写入的新表替换 */
    var partitionTable: ByteArray = initialPartitionTable()
        private set

    /** ff02 上正在上传给 app 的数据（历史 0x82 或使用次数 json 0x85） */
    private var transfer: Transfer? = null

    /** 下一次上传中丢在路上的包序号（补发时照常送到） */
    var loseOnce: Int? = null

    /** app 经 ff02 写来的 json 分包，按序号 */
    private val incoming = HashMap<Int, ByteArray>()
    private var incomingLast = -1

    /** 升级：读分区表时 app 要的长度为 408 即带 CRC-16 块；写入的映像按偏移保存 */
    private var crcBlocks = false
    private val images = LinkedHashMap<Long, Image>()
    private var writing: Image? = null
    private var pendingVersion: String? = null
    private var tableReplaced = false

    private val main = Handler(Looper.getMainLooper())
    private var gatt: BluetoothGatt? = null
    private var appCallback: BluetoothGattCallback? = null

    private val commandService = BluetoothGattService(uuid("0000ff00"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val commandChar = notifyChar(uuid("0000ff01"))
    private val bulkChar = notifyChar(uuid("0000ff02"))
    private val batteryService = BluetoothGattService(uuid("0000180f"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val batteryChar = BluetoothGattCharacteristic(
        uuid("00002a19"),
        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ
    ).apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }
    private val otaService = BluetoothGattService(uuid("0000fef6"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val otaCommandChar = notifyChar(UUID.fromString("005f0003-2ff2-4ed5-b045-4c7463617865"))
    private val otaDataChar = notifyChar(UUID.fromString("005f0004-2ff2-4ed5-b045-4c7463617865"))

    init {
        commandService.addCharacteristic(commandChar)
        commandService.addCharacteristic(bulkChar)
        batteryService.addCharacteristic(batteryChar)
        otaService.addCharacteristic(otaCommandChar)
        otaService.addCharacteristic(otaDataChar)
    }

    /** 打开手机蓝牙，让扫描能发现这个设备，并接管对它的 GATT 连接 */
    fun install(adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) {
        shadowOf(adapter).setEnabled(true)
        val device: BluetoothDevice = adapter.getRemoteDevice(address)
        shadowOf(device).setName("TUWA-PENCILCASE")
        shadowOf(device).setGattConnectionInterceptor { onConnect(it) }
        // 广播数据：长度 5、类型 0xFF（厂商数据）、厂商 id 0x0000、数据 {1,1}
        val advertisement = byteArrayOf(5, 0xFF.toByte(), 0, 0, 1, 1)
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, advertisement) as ScanRecord
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, record, -50, System.nanoTime()))
    }

    /** 设备端主动断开 */
    fun disconnect() {
        val g = gatt ?: return
        (shadowOf(g) as ShadowBluetoothGatt).notifyDisconnection(address)
        gatt = null
    }

    private fun onConnect(newGatt: BluetoothGatt) {
        gatt = newGatt
        val shadow = shadowOf(newGatt) as ShadowBluetoothGatt
        for (service in listOf(commandService, batteryService, otaService)) {
            shadow.addDiscoverableService(service)
            for (characteristic in service.characteristics) {
                shadow.allowCharacteristicNotification(characteristic)
            }
        }
        batteryChar.value = byteArrayOf(battery.toByte())
        val callback = shadow.gattCallback
        appCallback = callback
        shadow.setGattCallback(Relay(callback))
        main.post { shadow.notifyConnection(address) }
    }

    /** 把系统回调转给 app，写入完成后由设备处理写入的内容 */
    private inner class Relay(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            app.onConnectionStateChange(gatt, status, newState)
            if (newState == BluetoothProfile.STATE_DISCONNECTED && this@PencilcaseDevice.gatt === gatt) {
                this@PencilcaseDevice.gatt = null
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            app.onCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)

        /**
         * The written value is handled only after the app's onCharacteristicWrite has run (posted
         * to the main looper). On Android, a peripheral receives a write-with-response before the
         * phone reports onCharacteristicWrite.
         */
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            val value = characteristic.value?.copyOf() ?: return
            // 先让 app 的写入流程（超时计时等）走完，再应答
            main.post { onWrite(characteristic.uuid, value) }
        }
    }

    private fun onWrite(uuid: UUID, frame: ByteArray) {
        when (uuid) {
            bulkChar.uuid -> return onBulkWrite(frame)
            otaCommandChar.uuid -> return onOtaCommand(frame)
            otaDataChar.uuid -> return onOtaData(frame)
        }
        if (uuid != commandChar.uuid || frame.size < 4 || frame[0] != 0x5A.toByte()) return
        val cmd = frame[2].toInt() and 0xFF
        val payload = frame.copyOfRange(4, frame.size)
        commands.add(cmd)
        when (cmd) {
            0x02 -> reply(cmd, sn.toByteArray(Charsets.UTF_8))
            0x03 -> reply(cmd, firmwareVersion.toByteArray(Charsets.UTF_8))
            0x09 -> {
                bindCode = String(payload, Charsets.UTF_8)
                reply(cmd, byteArrayOf(1))
            }
            0x0A -> {
                bindCode = null
                reply(cmd, byteArrayOf(1))
            }
            0x0B -> reply(cmd, record(now(), 2, stationeryBits()))
            0x0C -> {
                // 年（2 字节，小端）、月、日、时、分、秒
                if (payload.size >= 7) {
                    val calendar = java.util.Calendar.getInstance()
                    calendar.set(
                        (payload[0].toInt() and 0xFF) or ((payload[1].toInt() and 0xFF) shl 8),
                        payload[2] - 1, payload[3].toInt(), payload[4].toInt(), payload[5].toInt(), payload[6].toInt()
                    )
                    clockOffset = calendar.timeInMillis / 1000 - System.currentTimeMillis() / 1000
                }
                reply(cmd, byteArrayOf(1))
            }
            0x0D -> {
                // 恢复出厂：清空记录和检查时间，绑定保留；使用次数是 app 在擦除前刚写入的新 json，保留
                history.clear()
                checkTimes.clear()
                transfer = null
                reply(cmd, byteArrayOf(1))
            }
            0x0E -> {
                // 数量，然后每项 4 字节：3 字节时间（小端）、1 字节重复掩码
                checkTimes.clear()
                val count = if (payload.isNotEmpty()) minOf(payload[0].toInt() and 0xFF, 4) else 0
                for (i in 0 until count) {
                    val at = 1 + i * 4
                    if (at + 4 > payload.size) break
                    val seconds = (payload[at].toLong() and 0xFF) or ((payload[at + 1].toLong() and 0xFF) shl 8) or
                            ((payload[at + 2].toLong() and 0xFF) shl 16)
                    checkTimes.add(seconds to (payload[at + 3].toInt() and 0xFF))
                }
                reply(cmd, byteArrayOf(1))
            }
            0x0F -> reply(cmd, checkTimesPayload(today = true))
            0x10 -> reply(cmd, checkTimesPayload(today = false))
            0x12 -> disconnect()
        }
    }

    /** 数量 + 4 项（不足补 0），共 17 字节；当天只回今天会生效的检查时间，次日（0x10）回设置的全部，app 的检查时间页据此编辑后整表写回 */
    private fun checkTimesPayload(today: Boolean): ByteArray {
        val out = ByteArray(17)
        val weekday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
        // 掩码第 0 位为周一……第 6 位为周日
        val bit = if (weekday == java.util.Calendar.SUNDAY) 6 else weekday - 2
        val times = checkTimes.filter { !today || (it.second shr bit) and 1 == 1 }.take(4)
        out[0] = times.size.toByte()
        times.forEachIndexed { i, (seconds, mask) ->
            val at = 1 + i * 4
            out[at] = (seconds and 0xFF).toByte()
            out[at + 1] = ((seconds shr 8) and 0xFF).toByte()
            out[at + 2] = ((seconds shr 16) and 0xFF).toByte()
            out[at + 3] = mask.toByte()
        }
        return out
    }

    private fun stationeryBits(): Int {
        var bits = 0
        for (i in stationery.indices) if (stationery[i] == 1) bits = bits or (1 shl i)
        return bits
    }

    private fun now(): Long = System.currentTimeMillis() / 1000 + clockOffset

    /** 8 字节记录：时间（4 字节小端）、类型、信息、2 字节保留 */
    fun record(time: Long, type: Int, info: Int): ByteArray = byteArrayOf(
        (time and 0xFF).toByte(), ((time shr 8) and 0xFF).toByte(),
        ((time shr 16) and 0xFF).toByte(), ((time shr 24) and 0xFF).toByte(),
        type.toByte(), info.toByte(), 0, 0
    )

    /** 加一条历史记录（8 字节：时间、类型、信息） */
    fun addHistory(time: Long, type: Int, info: Int) {
        history.add(record(time, type, info))
    }

    /** 放入（inBox）或取出第 slot 个位置的文具：记一条类型 2 的记录，信息为此后盒内的位图 */
    fun setStationery(slot: Int, inBox: Boolean, time: Long = now()) {
        stationery[slot] = if (inBox) 1 else 0
        history.add(record(time, 2, stationeryBits()))
    }

    /** 到检查时间的自动检测：记一条类型 3 的记录（盒内位图） */
    fun selfCheck(time: Long = now()) {
        history.add(record(time, 3, stationeryBits()))
    }

    // ---------------- ff02 批量传输 ----------------

    /**
     * ff02 上 app 写来的帧：`5A 00 81|84 00 01|00` 请求/取消上传历史或使用次数；
     * `5A 00 82|84|85 00 mtu 起始序号 个数 位图(4) 00` 确认一组（个数 0：要起始序号开始的下一组，
     * 起始序号到总包数即收完；个数非 0：补发位图中没收到的包）；`5A 00 83 状态 序号 数据` 是 app 写给设备的 json。
     */
    private fun onBulkWrite(frame: ByteArray) {
        if (frame.size < 5 || frame[0] != 0x5A.toByte()) return
        val kind = frame[2].toInt() and 0xFF
        when {
            kind == 0x83 -> onJsonPacket(frame[3].toInt() and 0xFF, frame[4].toInt() and 0xFF, frame.copyOfRange(5, frame.size))
            frame.size == 5 && (kind == 0x81 || kind == 0x84) -> {
                if (frame[4].toInt() == 0) {
                    transfer = null
                } else if (kind == 0x81) {
                    startHistory()
                } else {
                    startUsedCount()
                }
            }
            frame.size >= 11 && (kind == 0x82 || kind == 0x84 || kind == 0x85) -> {
                val t = transfer ?: return
                val start = frame[5].toInt() and 0xFF
                val count = frame[6].toInt() and 0xFF
                if (count == 0) {
                    if (start >= t.count) finish(t) else sendWindow(t, start)
                } else {
                    val received = readU32(frame, 7)
                    for (i in 0 until count) {
                        if ((received shr i) and 1L == 0L && start + i < t.count) sendPacket(t, start + i)
                    }
                }
            }
        }
    }

    private fun startHistory() {
        val records = history.take(MAX_RECORDS)
        if (records.isEmpty()) {
            notify(bulkChar, byteArrayOf(0x5A, 0, 0x81.toByte(), 0, 0))
            return
        }
        val data = records.fold(ByteArray(0)) { all, r -> all + r }
        val t = Transfer(0x82, data, records.size)
        transfer = t
        announce(0x81, data.size)
        sendWindow(t, 0)
    }

    private fun startUsedCount() {
        // 设备只存 app 写回的使用次数 json；还没上传的开盖记录由 app 从历史里累加
        val json = receivedUsageJson
        if (json == null) {
            notify(bulkChar, byteArrayOf(0x5A, 0, 0x84.toByte(), 0, 0))
            return
        }
        val data = json.toByteArray(Charsets.UTF_8)
        val t = Transfer(0x85, data, 0)
        transfer = t
        announce(0x84, data.size)
        sendWindow(t, 0)
    }

    /** 总大小：以 8 字节为单位，2 字节小端 */
    private fun announce(kind: Int, size: Int) {
        val units = (size + 7) / 8
        notify(bulkChar, byteArrayOf(0x5A, 0, kind.toByte(), 0, 1, (units and 0xFF).toByte(), (units shr 8).toByte()))
    }

    /** 当前组和滑动窗口各 4 包：发出 base 起 8 包里还没发过的 */
    private fun sendWindow(t: Transfer, base: Int) {
        val end = minOf(base + 8, t.count)
        while (t.next < end) {
            sendPacket(t, t.next)
            t.next++
        }
    }

    /** `5A 00 kind 00 序号 (mtu<<4|状态) 数据`；状态 0 开始、1 仅一包、2 最后一包、3 中间包 */
    private fun sendPacket(t: Transfer, index: Int) {
        if (transfer !== t) return
        if (index == loseOnce && t.count > 1) return run { loseOnce = null }
        val status = when {
            t.count == 1 -> 1
            index == 0 -> 0
            index == t.count - 1 -> 2
            else -> 3
        }
        val chunk = t.data.copyOfRange(index * PACKET, minOf((index + 1) * PACKET, t.data.size))
        notify(bulkChar, byteArrayOf(0x5A, 0, t.kind.toByte(), 0, index.toByte(), status.toByte()) + chunk)
        if (t.count == 1) finish(t)
    }

    /** 传完：已上传的历史记录从设备上删去 */
    private fun finish(t: Transfer) {
        if (transfer !== t) return
        transfer = null
        repeat(minOf(t.records, history.size)) { history.removeAt(0) }
    }

    /** app 写给设备的 json：每包 56 字节，首包状态 0、最后一包 2；逐包回 `5A 00 83 00 序号` */
    private fun onJsonPacket(status: Int, index: Int, payload: ByteArray) {
        if (index == 0 && !incoming.containsKey(0)) {
            incoming.clear()
            incomingLast = -1
        }
        incoming[index] = payload
        if (status == 2 || (index == 0 && status == 0 && payload.size < 56)) incomingLast = index
        notify(bulkChar, byteArrayOf(0x5A, 0, 0x83.toByte(), 0, index.toByte()))
        val last = incomingLast
        if (last >= 0 && (0..last).all { incoming.containsKey(it) }) {
            receivedUsageJson = String((0..last).fold(ByteArray(0)) { all, i -> all + incoming[i]!! }, Charsets.UTF_8)
            incoming.clear()
            incomingLast = -1
        }
    }

    private class Transfer(val kind: Int, val data: ByteArray, val records: Int) {
        val count = (data.size + PACKET - 1) / PACKET
        var next = 0
    }

    // ---------------- fef6 升级 ----------------

    /**
     * ...0003 上的升级指令，应答首字节为指令 + 1、第 4 字节为状态（0 成功）：09 复位；01 读分区表
     * （第 7~10 字节为长度，384，或带 CRC-16 块的 408），表从 ...0004 分包发出，再以 0A 结束；
     * 05 擦除（偏移、长度，4 KB 对齐）；03 请求写（偏移、长度），数据随后从 ...0004 来，每包
     * `5A 序号(2) 59 字节`，逐包回 `5A 序号(2)`；07 校验（偏移、长度、CRC-32）。
     */
    private fun onOtaCommand(frame: ByteArray) {
        if (frame.isEmpty()) return
        when (frame[0].toInt() and 0xFF) {
            0x09 -> {
                writing = null
                pendingVersion = null
                tableReplaced = false
            }
            0x01 -> {
                if (frame.size < 11) return
                val length = readU32(frame, 7).toInt()
                crcBlocks = length == 408
                val data = if (crcBlocks) crc16Blocks(partitionTable) else partitionTable
                if (data.size != length) return otaReply(0x02, 1)
                otaReply(0x02, 0)
                for (at in data.indices step 20) notify(otaDataChar, data.copyOfRange(at, minOf(at + 20, data.size)))
                otaReply(0x0A, 0)
            }
            0x05 -> {
                if (frame.size < 11) return
                val offset = readU32(frame, 3)
                val length = readU32(frame, 7)
                if (length == 0L || offset % 0x1000 != 0L || length % 0x1000 != 0L) return otaReply(0x06, 1)
                images.keys.removeAll { it >= offset && it < offset + length }
                if (tableReplaced) {
                    // 新表生效后擦除旧的 Boot 分区：升级完成，以新映像的版本运行
                    tableReplaced = false
                    firmwareVersion = pendingVersion ?: firmwareVersion
                    pendingVersion = null
                }
                otaReply(0x06, 0)
            }
            0x03 -> {
                if (frame.size < 11) return
                val offset = readU32(frame, 3)
                val length = readU32(frame, 7)
                if (length <= 0L || length > MAX_IMAGE) return otaReply(0x04, 1)
                val image = Image(length.toInt())
                images[offset] = image
                writing = image
                otaReply(0x04, 0)
            }
            0x07 -> {
                if (frame.size < 15) return
                val offset = readU32(frame, 3)
                val length = readU32(frame, 7)
                val crc = readU32(frame, 11)
                val image = images[offset]
                val bytes = image?.data?.copyOfRange(0, minOf(length, image.end.toLong()).toInt())
                val ok = bytes != null && bytes.isNotEmpty() && crc32(bytes) == crc &&
                        (!crcBlocks || blocksValid(bytes))
                if (ok) accept(if (crcBlocks) stripBlocks(bytes!!) else bytes!!)
                otaReply(0x08, if (ok) 0 else 1)
            }
        }
    }

    private fun onOtaData(frame: ByteArray) {
        val image = writing ?: return
        if (frame.size < 3 || frame[0] != 0x5A.toByte()) return
        val index = (frame[1].toInt() and 0xFF) or ((frame[2].toInt() and 0xFF) shl 8)
        val at = index * 59
        val payload = frame.copyOfRange(3, frame.size)
        val n = minOf(payload.size, image.data.size - at)
        if (n > 0) {
            payload.copyInto(image.data, at, 0, n)
            image.end = maxOf(image.end, at + n)
        }
        notify(otaCommandChar, byteArrayOf(0x5A, frame[1], frame[2]))
    }

    /** 校验通过的映像：384 字节且总长度字段为 384 的是新分区表，其余映像里的 x.y.z 文字是它的版本 */
    private fun accept(bytes: ByteArray) {
        if (bytes.size == 384 && readU32(bytes, 0) == 384L) {
            partitionTable = bytes.copyOf()
            tableReplaced = true
        } else if (pendingVersion == null) {
            pendingVersion = Regex("\\d+\\.\\d+\\.\\d+").find(String(bytes, Charsets.ISO_8859_1))?.value
        }
    }

    private fun otaReply(code: Int, status: Int) = notify(otaCommandChar, byteArrayOf(code.toByte(), 0, 0, status.toByte()))

    private class Image(length: Int) {
        val data = ByteArray(length)
        var end = 0
    }

    /** 出厂分区表：两个 Boot（类型 1）、两个 App（类型 2）分区，seq 小的在前 */
    private fun initialPartitionTable(): ByteArray {
        val table = ByteArray(384)
        putU32(table, 0, 384)
        putU16(table, 4, 1)
        putU16(table, 8, 4)
        putU16(table, 10, 1)
        val entries = listOf(
            Triple("boot0", 1, 0x00000L) to 0, Triple("boot1", 1, 0x02000L) to 1,
            Triple("app0", 2, 0x10000L) to 0, Triple("app1", 2, 0x40000L) to 1
        )
        entries.forEachIndexed { i, (entry, seq) ->
            val at = 16 + i * 24
            entry.first.toByteArray(Charsets.US_ASCII).copyInto(table, at)
            putU16(table, at + 8, entry.second)
            putU32(table, at + 12, entry.third)
            putU16(table, at + 16, seq)
        }
        putU32(table, 12, crc32(table.copyOfRange(16, 376)))
        return table
    }

    /** 每 32 字节（不足补 0）后加 2 字节 CRC-16（高字节在前） */
    private fun crc16Blocks(bytes: ByteArray): ByteArray {
        val blocks = (bytes.size + 31) / 32
        val out = ByteArray(blocks * 34)
        for (b in 0 until blocks) {
            val block = java.util.Arrays.copyOfRange(bytes, b * 32, b * 32 + 32)
            block.copyInto(out, b * 34)
            val crc = crc16(block)
            out[b * 34 + 32] = (crc shr 8).toByte()
            out[b * 34 + 33] = crc.toByte()
        }
        return out
    }

    /** 寄存器 0xFFFF，逐位（低位先）：先移位（移出 1 时异或 0x1021），数据位为 1 再异或 0x1021 */
    private fun crc16(block: ByteArray): Int {
        var value = 0xFFFF
        for (byte in block) {
            var bit = 1
            while (bit < 0x100) {
                value = if (value and 0x8000 != 0) ((value shl 1) and 0xFFFF) xor 0x1021 else (value shl 1) and 0xFFFF
                if (byte.toInt() and bit != 0) value = value xor 0x1021
                bit = bit shl 1
            }
        }
        return value
    }

    private fun blocksValid(bytes: ByteArray): Boolean = bytes.size % 34 == 0 &&
            (0 until bytes.size / 34).all { b ->
                val crc = crc16(bytes.copyOfRange(b * 34, b * 34 + 32))
                bytes[b * 34 + 32] == (crc shr 8).toByte() && bytes[b * 34 + 33] == crc.toByte()
            }

    private fun stripBlocks(bytes: ByteArray): ByteArray =
        (0 until bytes.size / 34).fold(ByteArray(0)) { all, b -> all + bytes.copyOfRange(b * 34, b * 34 + 32) }

    private fun crc32(bytes: ByteArray): Long = java.util.zip.CRC32().apply { update(bytes) }.value

    private fun readU32(bytes: ByteArray, at: Int): Long =
        (0 until 4).fold(0L) { v, i -> v or ((bytes[at + i].toLong() and 0xFF) shl (8 * i)) }

    private fun putU16(bytes: ByteArray, at: Int, value: Int) {
        bytes[at] = value.toByte()
        bytes[at + 1] = (value shr 8).toByte()
    }

    private fun putU32(bytes: ByteArray, at: Int, value: Long) {
        for (i in 0 until 4) bytes[at + i] = (value shr (8 * i)).toByte()
    }

    /**
     * Hands the value straight to the app's onCharacteristicChanged whenever a connection exists,
     * without checking that the app enabled notifications through the CCCD descriptor. On Android,
     * a notification reaches onCharacteristicChanged only once notifications are enabled for that
     * characteristic.
     */
    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val g = gatt ?: return
        characteristic.value = value
        @Suppress("DEPRECATION")
        appCallback?.onCharacteristicChanged(g, characteristic)
    }

    /** 从 ff01 通知一帧 `5A len cmd 00 payload` */
    private fun reply(cmd: Int, payload: ByteArray) =
        notify(commandChar, byteArrayOf(0x5A, (payload.size + 2).toByte(), cmd.toByte(), 0) + payload)

    private fun notifyChar(id: UUID) = BluetoothGattCharacteristic(
        id,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ
    ).apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }

    private companion object {
        /** ff02 每包数据 16 字节（两条记录）；一次最多上传 255 包（序号占一个字节） */
        const val PACKET = 16
        const val MAX_RECORDS = 255 * PACKET / 8
        const val MAX_IMAGE = 0x100000L
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        fun uuid(short: String): UUID = UUID.fromString("$short-0000-1000-8000-00805f9b34fb")
    }
}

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

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            app.onCharacteristicWrite(gatt, characteristic, status)
            val value = characteristic.value?.copyOf() ?: return
            // 先让 app 的写入流程（超时计时等）走完，再应答
            main.post { onWrite(characteristic.uuid, value) }
        }
    }

    private fun onWrite(uuid: UUID, frame: ByteArray) {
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
                history.clear()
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

    /** 数量 + 4 项（不足补 0），共 17 字节；当天只回今天会生效的检查时间 */
    private fun checkTimesPayload(today: Boolean): ByteArray {
        val out = ByteArray(17)
        val weekday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, if (today) 0 else 1) }
            .get(java.util.Calendar.DAY_OF_WEEK)
        // 掩码第 0 位为周一……第 6 位为周日
        val bit = if (weekday == java.util.Calendar.SUNDAY) 6 else weekday - 2
        val times = checkTimes.filter { (it.second shr bit) and 1 == 1 }.take(4)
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

    /** 从 ff01 通知一帧 `5A len cmd 00 payload` */
    private fun reply(cmd: Int, payload: ByteArray) {
        val g = gatt ?: return
        val frame = byteArrayOf(0x5A, (payload.size + 2).toByte(), cmd.toByte(), 0) + payload
        commandChar.value = frame
        @Suppress("DEPRECATION")
        appCallback?.onCharacteristicChanged(g, commandChar)
    }

    private fun notifyChar(id: UUID) = BluetoothGattCharacteristic(
        id,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or
                BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ
    ).apply { addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE)) }

    private companion object {
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        fun uuid(short: String): UUID = UUID.fromString("$short-0000-1000-8000-00805f9b34fb")
    }
}

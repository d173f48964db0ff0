/*
 * One queued characteristic read or write: the manager and device to use, the service and
 * characteristic UUIDs, and, for writes, the data.
 */
package operation

import com.dordeza.tuwa.basic.starotble.BleConnectionManager
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice

/** 排队执行的一次特征值读或写 */
class BleOperation {
    var type: OperationType = OperationType.CharacteristicWrite
    var manager: BleConnectionManager? = null
    var device: STBLEDevice? = null
    var serviceUuid: String = ""
    var characteristicUuid: String = ""

    /** 要写入的十六进制字符串，读操作不用 */
    var data: String = ""
}

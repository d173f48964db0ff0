/*
 * Selects whether a queued BleOperation reads or writes its characteristic.
 */
package operation

/** 队列中蓝牙操作的类型 */
enum class OperationType {
    CharacteristicWrite,
    CharacteristicRead
}

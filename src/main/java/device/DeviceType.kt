/*
 * Classifies a scanned device as a pencil case, or anything else as unknown.
 */
package device

/** 扫描到的设备类型 */
enum class DeviceType {
    DeviceType_UNKNOW,
    DeviceType_PENCILCASE
}

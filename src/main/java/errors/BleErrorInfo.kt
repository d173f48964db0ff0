/*
 * Holds a BLE error as a code plus a description; BleError and ErrorInfo are this same class, not
 * subtypes.
 */
package errors

/**
 * 蓝牙操作的错误信息（扫描、连接、读写、数据同步、固件升级共用）。
 * 不带参数时表示设备在限定时间内没有应答：code 为 100，连接页据此显示“连接超时”。
 */
open class BleErrorInfo(
    val code: Int,
    val description: String
) {
    constructor() : this(100, "设备响应超时")

    /**
     * A description alone gets code -1, so it never reads as the timeout code 100.
     */
    constructor(description: String) : this(-1, description)

    override fun toString(): String = "BleErrorInfo(code=$code, description=$description)"
}

/** 同一错误信息在蓝牙连接与数据同步代码里的另两个名字。 */
typealias BleError = BleErrorInfo

typealias ErrorInfo = BleErrorInfo

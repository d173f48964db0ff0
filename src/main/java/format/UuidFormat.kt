/*
 * Shortens a base-range UUID to its four lowercase hex digits:
 * "0000FF01-0000-1000-8000-00805F9B34FB" gives "ff01". Any other string is returned with its
 * original case.
 */
@file:JvmName("UuidFormat")

package format

/**
 * 蓝牙基础 UUID（0000xxxx-0000-1000-8000-00805f9b34fb）缩写为 16 位短 UUID，
 * 例如 0000ff01-0000-1000-8000-00805f9b34fb 为 ff01；其他 UUID 原样返回
 */
fun String.formatUuid(): String {
    val lower = lowercase()
    return if (lower.length == 36 && lower.startsWith("0000") && lower.endsWith("-0000-1000-8000-00805f9b34fb")) {
        lower.substring(4, 8)
    } else {
        this
    }
}

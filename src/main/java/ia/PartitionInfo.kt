/*
 * Plain holder filled field by field while Update.xml is read; @JvmField exposes each property as
 * a public Java field, so Java code assigns the fields without setters.
 */
package ia

/** Update.xml 中的一个分区：类型（BOOT / SYSTEM）、名称、升级文件、地址、是否带 CRC 校验块 */
class PartitionInfo {
    @JvmField
    var type: String = ""
    @JvmField
    var name: String = ""
    @JvmField
    var file: String = ""
    @JvmField
    var address: Long = 0
    @JvmField
    var enableCrc: Boolean = false
    @JvmField
    var fwId: Int = 0
    @JvmField
    var crc32: Long = 0

    override fun toString(): String =
        "PartitionInfo{type=$type, name=$name, file=$file, address=$address, enableCrc=$enableCrc, fwId=$fwId, crc32=$crc32}"
}

/*
 * The list's entries are of the ia.PartitionInfo type. partitionsNum is set on its own, and
 * nothing here keeps it equal to partitions.size.
 */
package app.callbacks

/** Update.xml 中的分区列表 */
class PartitionInfo {
    @JvmField
    var partitions: MutableList<ia.PartitionInfo> = ArrayList()
    @JvmField
    var partitionsNum: Int = 0
    @JvmField
    var version: String = ""

    override fun toString(): String = "PartitionInfoList{version=$version, partitionsNum=$partitionsNum, partitions=$partitions}"
}

/** The name the Kotlin callers use. */
typealias PartitionInfoList = PartitionInfo

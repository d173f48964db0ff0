package app.callbacks

import ia.PartitionInfo

/** Update.xml 中的分区列表 */
class PartitionInfoList {
    @JvmField
    var partitions: MutableList<PartitionInfo> = ArrayList()
    @JvmField
    var partitionsNum: Int = 0
    @JvmField
    var version: String = ""

    override fun toString(): String = "PartitionInfoList{version=$version, partitionsNum=$partitionsNum, partitions=$partitions}"
}

/*
 * Describes one unpacked upgrade package: partitionInfo starts as an empty PartitionInfoList for
 * the parser to fill, and path names the folder holding the package's files.
 */
package upgrade

import app.callbacks.PartitionInfoList

/**
 * 解压后的固件升级包：Update.xml 解析出的分区表和升级文件所在的文件夹
 * @param kind 升级包的种类
 */
class Logger(@JvmField val kind: Int) {
    /** Update.xml 的内容（PartitionInfoList） */
    @JvmField
    var partitionInfo: Any? = PartitionInfoList()

    /** 升级文件所在的文件夹 */
    @JvmField
    var path: String = ""

    override fun toString(): String = "OtaPackage{path=$path, partitionInfo=$partitionInfo}"
}

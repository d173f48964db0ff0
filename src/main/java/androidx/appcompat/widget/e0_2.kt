/*
 * Holds one firmware upgrade package in mutable fields that are set after construction, and
 * summarises it for logs.
 */
package androidx.appcompat.widget

/**
 * 固件升级包（由 Update.xml 和升级文件夹得到）
 * b 文件夹内所有文件的总大小，c 文件夹路径（以“/”结尾），d 固件版本，
 * e BOOT 分区的升级文件（OtaFileInfo 数组），f SYSTEM 分区的升级文件
 */
class e0_2(@JvmField val kind: Int) {
    @JvmField
    var b: Int = 0
    @JvmField
    var c: Any? = ""
    @JvmField
    var d: Any? = ""
    @JvmField
    var e: Any? = emptyArray<Any>()
    @JvmField
    var f: Any? = emptyArray<Any>()

    override fun toString(): String {
        // e and f are typed Any?, so a null or non-array value counts as 0 files here instead of
        // throwing.
        val boot = (e as? Array<*>)?.size ?: 0
        val system = (f as? Array<*>)?.size ?: 0
        return "OtaPackage{totalSize=$b, folder=$c, version=$d, boot=$boot, system=$system}"
    }
}

/*
 * Chunks are appended to dataList as they arrive, then joined into dataBuffer of dataBufferLength
 * bytes.
 */
package model

/** 设备上发的分区表：分块收集，收齐后拼成 dataBuffer */
class FtdResponseModel {
    @JvmField
    var type: Int = 0
    @JvmField
    var dataList: MutableList<ByteArray> = ArrayList()
    @JvmField
    var dataBufferLength: Int = 0
    @JvmField
    var dataBuffer: ByteArray? = null
}

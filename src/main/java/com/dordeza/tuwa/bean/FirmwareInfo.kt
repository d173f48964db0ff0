package com.dordeza.tuwa.bean

/**
 * Wraps a code and a message around one FirmwareInfoData payload.
 */
data class FirmwareInfo(
    val code: Int,
    val msg: String,
    val data: FirmwareInfoData
)

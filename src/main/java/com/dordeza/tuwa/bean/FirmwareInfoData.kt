package com.dordeza.tuwa.bean

/**
 * Firmware details: force value, latest firmware text, info lines, download path, creation time.
 */
data class FirmwareInfoData(
    val force: Int,
    val latestFirmware: String,
    val info: List<String>,
    val downloadPath: String,
    val createTime: Int
)

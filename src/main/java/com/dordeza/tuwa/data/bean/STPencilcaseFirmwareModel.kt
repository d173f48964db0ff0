/*
 * Firmware update record, where getInfo splits content at each full-width semicolon into changelog
 * lines.
 */
package com.dordeza.tuwa.data.bean

data class STPencilcaseFirmwareModel(
    var download_url: String,
    var latest: String,
    var force: Int,
    var content: String
){
    /** 更新日志 */
    fun getInfo(): List<String> {
        return content.split("；")
    }
}

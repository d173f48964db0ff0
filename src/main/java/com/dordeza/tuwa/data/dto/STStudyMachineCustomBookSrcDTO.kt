/*
 * Serializable book-source record whose wordIds list starts empty and accepts null entries.
 */
package com.dordeza.tuwa.data.dto

import java.io.Serializable

open class STStudyMachineCustomBookSrcDTO : Serializable {
    var fileSize = 0L
    var id = 0L
    var wordIds: MutableList<Long?> = ArrayList()
    var downloadUrl: String = ""
}

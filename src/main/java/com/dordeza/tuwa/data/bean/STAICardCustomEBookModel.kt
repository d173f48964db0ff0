package com.dordeza.tuwa.data.bean

import java.io.Serializable

/**
 * Serializable holder; all fields default to zero or an empty string.
 */
open class STAICardCustomEBookModel: Serializable {

    var id = 0L
    /** Chosen in the list's edit mode; transient, so neither sent nor serialized. */
    @Transient var isSelect = false
    var fileSize = 0L
    var count = 0
    var createTime = 0L
    var name = ""
    var description = ""
    var unit = ""
    var coverUrl = ""
    var downloadUrl = ""
}

/*
 * Open, Serializable book model with mutable fields. planId and countLimit are nullable and start
 * null, while the others default to zero or empty strings.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

open class STAICardCustomBookModel : Serializable {
    var id: Long = 0
    var name: String = ""
    var description: String = ""
    var unit: String = ""
    var coverUrl: String = ""
    var downloadUrl: String = ""
    // 文件大小
    var fileSize: Long = 0
    var count: Int = 0
    var planId: Long? = null
    var countLimit: Long? = null
}

/*
 * Holds a message's id, title, content and create value; hashCode starts from id and folds in the
 * other three fields with multiplier 31.
 */
package com.dordeza.tuwa.data.bean

data class STMessageModel(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var create: Long = 0) {
    override fun hashCode(): Int {
        var result1 = id
        result1 = 31 * result1 + title.hashCode()
        result1 = 31 * result1 + content.hashCode()
        result1 = 31 * result1 + create.hashCode()
        return result1
    }
}

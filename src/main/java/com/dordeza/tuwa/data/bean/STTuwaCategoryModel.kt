/*
 * Serializable category with an id, name and icon, plus a mutable list of its products.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

data class STTuwaCategoryModel(
    var id: Int = 0,
    var name: String = "",
    var icon: String = "",
    var list: MutableList<STTuwaProductModel> = ArrayList())
    : Serializable {
}

/*
 * Holds a home banner's image, link, title and content; hashCode folds all four strings together
 * with multiplier 31 in that order.
 */
package com.dordeza.tuwa.data.bean

data class STHomeBannerModel(
    var image: String = "",
    var link: String = "",
    val title:String = "",
    val content:String = "") {
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }
}

/*
 * Holds after-sale request fields, all mutable strings defaulting to empty.
 */
package com.dordeza.tuwa.data.bean

data class AfterSale(
    var content: String = "",
    var sn: String = "",
    var contactWay: String = "",
    var images: String = ""
)

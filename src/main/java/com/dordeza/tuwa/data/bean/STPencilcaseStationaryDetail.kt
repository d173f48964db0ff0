/*
 * Pairs a time string with whether the item is in the box.
 */
package com.dordeza.tuwa.data.bean

data class STPencilcaseStationaryDetail(
    var time: String,
    var isInBox: Boolean
)

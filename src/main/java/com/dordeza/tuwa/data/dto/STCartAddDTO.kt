/*
 * Serializable cart-add payload; planId and itemId stay null unless set, while other numbers
 * default to zero.
 */
package com.dordeza.tuwa.data.dto

import java.io.Serializable

open class STCartAddDTO : Serializable {
    var rid = 0L
    var type = 0
    var planId: Long? = null
    var itemId: Long? = null
    var studyMode = 0
    var unitPrice = 0L

}

/*
 * Serializable description of one function: its icon, cover, lock and pay states, unlock price and
 * description text or link.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

class STAICardFunctionDetailModel: Serializable {

    var id = 0L
    var icon = ""
    var cover = ""
    var lockStatus = 0
    var payStatus = 0
    var name = ""
    var unlockPrice = 0L
    var descInfo = ""
    var descUrl = ""
}

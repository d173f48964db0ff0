/*
 * Adds binding data to a product model; convert returns a pencil-case or AI-card copy depending on
 * type checks, otherwise the same object, and the base isConnected always reports false.
 */
package com.dordeza.tuwa.data.bean

open class STMyDeviceModel : STTuwaProductModel() {

    var cid: Long = 0
    var cname: String = ""
    var sn: String = ""
    var mac: String? = null
    var bindTime: Long = 0
    var rid: Long = 0

    fun convert(): STMyDeviceModel {
        return if (isPencilcaseV1()) {
            STMyPencilcaseModel(this)
        } else if (isAICardV1()) {
            STMyAICardModel(this)
        } else {
            this
        }
    }

    open fun isConnected(): Boolean {
        return false
    }
}

/*
 * Holds values from a scanned QR code; every need check requires product 2, then type 1, 2 or 3
 * selects binding plus network setup, binding only, or network setup only.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

class STAICardQRCodeModel : Serializable {

    var product: Int = 0
    var type: Int = 0
    var sn: String = ""
    var code: String = ""

    fun isAICardV1(): Boolean {
        return product == 2
    }

    /**
     * 扫描二维码之后，是否需要绑定设备
     */
    fun needBind(): Boolean {
        return isAICardV1() && type == 2
    }

    /**
     * 扫描二维码之后，是否需要配网
     */
    fun needWifi(): Boolean {
        return isAICardV1() && type == 3
    }

    /**
     * 扫描二维码之后，是否需要配网和绑定
     */
    fun needBindAndWifi(): Boolean {
        return isAICardV1() && type == 1
    }
}

/*
 * Serializable record pairing a baby and product with a device sn, a push status and a type.
 */
package com.dordeza.tuwa.data.bean

import java.io.Serializable

open class STAICardCustomBookPushDeviceModel: Serializable {

    var babyName = ""
    var productName = ""
    var sn = ""
    var status = 0 //推送状态
    var rid = 0L
    var babyId = 0L
    var type = 0 //类型
}

/*
 * Builds an AI card model by copying the listed fields of a given STMyDeviceModel into a new
 * instance; STMyDeviceModel.convert creates one when isAICardV1 is true.
 */
package com.dordeza.tuwa.data.bean

/**
 * 我的AI卡片
 */
class STMyAICardModel(device: STMyDeviceModel) : STMyDeviceModel() {

    init {
        productId = device.productId
        image = device.image
        cover = device.cover
        name = device.name
        type = device.type
        link = device.link
        taobao = device.taobao
        tmall = device.tmall
        cname = device.cname
        cid = device.cid
        sn = device.sn
        mac = device.mac
        bindTime = device.bindTime
        rid = device.rid
    }

}

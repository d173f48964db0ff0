/*
 * Sends the bind request for a device. On code 200 it stores the converted response data in
 * myDevice and then reports BindedSuccess; any other code reports nothing here.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import com.dordeza.tuwa.data.bean.STMyDeviceModel

/**
 * 绑定设备
 */
internal suspend fun BabyViewModel.bindDeviceRequest(
    babyId: Int, productId: Int, sn: String, mac: String, randomCode: String, secret: String
) {
    lazyBabyDefault.value.apiService().requestBindDevice(babyId, productId, sn, mac, randomCode, secret).let {
        if (it.code() == 200) {
            this.myDevice = (it.data() as STMyDeviceModel).convert()
            deviceLiveData.j(BabyBindState.BindedSuccess)
        }
    }
}

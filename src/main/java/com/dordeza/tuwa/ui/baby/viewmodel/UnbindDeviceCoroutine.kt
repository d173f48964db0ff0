/*
 * Unbinds the device relation by relationId, and bindLiveData.j gets true only for code 200.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

/**
 * 解绑设备
 */
internal suspend fun BabyViewModel.unbindDeviceRequest(relationId: Long) {
    lazyBabyDefault.value.apiService().requestUnbindDevice(relationId).let {
        bindLiveData.j(it.code() == 200)
    }
}

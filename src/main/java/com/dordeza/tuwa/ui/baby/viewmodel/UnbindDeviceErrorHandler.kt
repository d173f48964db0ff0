/*
 * Any unbind failure is passed to bindLiveData.j as false.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

/**
 * 解绑设备错误处理
 *
 * @param exception
 */
internal suspend fun BabyViewModel.onUnbindDeviceError(exception: Exception) {
    bindLiveData.j(false)
}

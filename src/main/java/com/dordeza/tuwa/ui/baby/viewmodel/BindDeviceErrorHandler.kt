/*
 * Maps bind failures to a BabyBindState on deviceLiveData. An ApiException with code 1001, 1002,
 * 1004 or 1005 picks its own state, and any other code or exception type gives BindedFail.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import com.dordeza.tuwa.data.http.ApiException

internal suspend fun BabyViewModel.onBindDeviceError(exception: Exception) {
    if (exception is ApiException) {
        when (exception.code) {
            1001 -> deviceLiveData.j(BabyBindState.DeviceIllegality)
            1002 -> deviceLiveData.j(BabyBindState.DeviceDisabled)
            1004 -> deviceLiveData.j(BabyBindState.BindedOther)
            1005 -> deviceLiveData.j(BabyBindState.BindedSelf)
            else -> deviceLiveData.j(BabyBindState.BindedFail)
        }
    } else {
        deviceLiveData.j(BabyBindState.BindedFail)
    }
}

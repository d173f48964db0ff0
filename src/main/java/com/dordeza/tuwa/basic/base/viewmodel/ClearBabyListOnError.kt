package com.dordeza.tuwa.basic.base.viewmodel

/**
 * Any failure leaves firstLiveData null, whatever the exception.
 */
suspend fun DeviceViewModel.clearBabyListOnError(err: Exception) {
    firstLiveData.value = null
}

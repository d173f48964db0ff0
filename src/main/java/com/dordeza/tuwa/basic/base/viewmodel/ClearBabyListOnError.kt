package com.dordeza.tuwa.basic.base.viewmodel

/**
 * Any failure leaves babyList null, whatever the exception.
 */
suspend fun DeviceViewModel.clearBabyListOnError(err: Exception) {
    babyList.value = null
}

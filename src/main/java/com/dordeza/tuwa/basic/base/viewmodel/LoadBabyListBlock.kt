/*
 * Loads the baby list through lazyFirst's API service into babyList.
 */
package com.dordeza.tuwa.basic.base.viewmodel

suspend fun DeviceViewModel.loadBabyList() {
    val response = lazyFirst.value.apiService().requestMyBabyList()
    babyList.value = response.data()
}

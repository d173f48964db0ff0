/*
 * Fetches the devices bound to one baby, converts them, and passes the list to the tab event,
 * where BabyDevicesErrorHandler passes null instead.
 */
package com.dordeza.tuwa.ui.main.viewmodel

import com.dordeza.tuwa.data.bean.STMyDeviceModel
import kotlinx.coroutines.CoroutineScope

class BabyDevicesLoader(private val viewModel: MainViewModel,private val babyId:Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.lazyList.value
        val api = repository.apiService()
        val response = api.requestBabyBindedDevices(babyId)
        val models: List<STMyDeviceModel> = response.data()
        // Converts item by item, keeping the order, so an empty response gives an empty list.
        val list = models.map { it.convert() }
        viewModel.tabEvent.j(list)
    }
}

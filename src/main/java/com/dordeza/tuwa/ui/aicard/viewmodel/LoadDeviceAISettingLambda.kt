/*
 * Requests one device's AI setting, keyed by the device's rid and the given id, through the API of
 * the repository the view model supplies.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class LoadDeviceAISettingLambda(private val vm: TemplateListViewModel, private val device: STMyAICardModel, private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
        // The repository is fetched from the view model again on each invocation.
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            val result = api.requestDeviceAISetting(device.rid, id)
            // Observers of loadingState get the response data, which clearDeviceSettingOnError
            // resets to null.
            this.loadingState.value = result.data()

        }
    }
}

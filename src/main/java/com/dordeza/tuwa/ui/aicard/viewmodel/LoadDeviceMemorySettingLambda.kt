/*
 * Suspend block that requests the memory practice setting for the device's rid and functionId
 * through the view model's repository API service.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadDeviceMemorySettingLambda(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel.getRepository()
            .apiService()
            .requestDeviceMemoryPracticeSetting(device.rid, functionId)
        // ClearDeviceSettingLambda passes null to this same saveState.
        viewModel.saveState.j(response.data())
    }
}

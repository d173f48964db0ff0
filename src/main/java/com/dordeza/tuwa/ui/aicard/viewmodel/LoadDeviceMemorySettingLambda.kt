package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadDeviceMemorySettingLambda(
    private val viewModel: AICardMemorySettingViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long
) {
    /**
     * The request is keyed by device.rid and functionId, and the scope is unused. If the request
     * throws, saveState is not updated.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val response = viewModel.getRepository()
            .apiService()
            .requestDeviceMemoryPracticeSetting(device.rid, functionId)
        viewModel.saveState.j(response.data())
    }
}

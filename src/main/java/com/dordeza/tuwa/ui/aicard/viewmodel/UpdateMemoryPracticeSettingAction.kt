package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UpdateMemoryPracticeSettingAction(
    private val viewModel: AICardFunctionViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
    private val model: STAICardFunctionMemoryPracticeSettingModel?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val settingModel = viewModel.repository.apiService().requestUpdateDeviceMemoryPracticeSetting(
            device.rid, functionId, model
        ).data()
        // The result goes to saveState, not dataState, so it stays apart from the game-setting
        // update's output.
        viewModel.saveState.value = settingModel
    }
}

/*
 * Suspend action that sends a memory-practice setting model for one function id of a device,
 * identified by rid, to the repository's API. It stores the response's data() in the
 * TemplateListViewModel's saveState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UpdateMemoryPracticeSettingAction(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
    private val model: STAICardFunctionMemoryPracticeSettingModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settingModel = viewModel.getRepository().apiService().requestUpdateDeviceMemoryPracticeSetting(
            device.rid, functionId, model
        ).data()
        // The result goes to saveState, not dataState, so ClearGameSettingOnErrorAction's null
        // reset does not touch it.
        viewModel.saveState.value = settingModel
    }
}

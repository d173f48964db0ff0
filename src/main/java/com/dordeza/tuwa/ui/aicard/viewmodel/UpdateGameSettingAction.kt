/*
 * Suspend action that sends a game setting model for one function id of a device, identified by
 * rid, to the repository's API. It publishes the response's data() in the TemplateListViewModel's
 * dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionGameSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UpdateGameSettingAction(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
    private val model: STAICardFunctionGameSettingModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // model is sent unchanged; whatever data() returns replaces dataState.
        val settingModel = viewModel.getRepository().apiService().requestUpdateDeviceGameSetting(device.rid, functionId, model)
            .data()
        // ClearGameSettingOnErrorAction sets this same dataState to null when an exception occurs
        // instead.
        viewModel.dataState.value = settingModel

    }
}

/*
 * Coroutine body that updates one device's focus practice setting for a single function through
 * the API service and hands the returned data to TemplateListViewModel's deleteState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class UpdateFocusPracticeSettingLambda(
    private val viewModel: TemplateListViewModel,
    private val device: STMyAICardModel,
    private val functionId: Long,
    private val focusPracticeSetting: STAICardFunctionFocusPracticeSettingModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends the device rid, the functionId and the whole setting model; if this throws,
        // deleteState is not reached here, and ClearOnErrorJLambda passes null to that same state.
        val bean = this.viewModel.getRepository().apiService().requestUpdateDeviceFocusPracticeSetting(this.device.rid, this.functionId, this.focusPracticeSetting)
        val model = bean.data()
        // The data goes to deleteState.j with no response code check, unlike the 200 checks in the
        // submit and update lambdas.
        this.viewModel.deleteState.j(model)
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardFunctionAISettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

class UpdateAISettingCoroutine(private val vm: TemplateListViewModel, private val device: STMyAICardModel, private val functionId: Long, private val cardAISettingModel: STAICardFunctionAISettingModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    // The full setting model is sent for this device and function. loadingState receives
    // the server's unwrapped reply, not the model that was sent.
    this.getRepository().apiService().requestUpdateDeviceAISetting(device.rid, functionId, cardAISettingModel).data().let {
        this.loadingState.j(it)
    }
}
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionAISettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun TemplateListViewModel.updateAISettingCoroutine(device: STMyAICardModel, functionId: Long, cardAISettingModel: STAICardFunctionAISettingModel){
    // The full setting model is sent for this device and function. openAISettingLiveData receives
    // the server's unwrapped reply, not the model that was sent.
    this.getRepository().apiService().requestUpdateDeviceAISetting(device.rid, functionId, cardAISettingModel).data().let {
        this.openAISettingLiveData.j(it)
    }
}

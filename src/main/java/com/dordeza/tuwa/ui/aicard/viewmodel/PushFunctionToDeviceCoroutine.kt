package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun TemplateViewModel.pushFunctionToDeviceCoroutine(device: STMyAICardModel, functionId: Long){
    // Only HTTP status 200 yields true; any other status yields false without reading the body.
    this.getRepository().apiService().requestPushFunctionToDevice(device.rid, functionId).let {
        this.errorState.j(it.code() == 200)
    }
}

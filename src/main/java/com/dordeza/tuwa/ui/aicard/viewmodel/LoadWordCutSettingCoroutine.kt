package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

/**
 * Reads the word-cut setting for this device and function, then passes the unwrapped reply to
 * errorState.
 */
suspend fun TemplateListViewModel.loadWordCutSettingCoroutine(device: STMyAICardModel, functionId: Long){
    this.getRepository().apiService().requestDeviceWordCutSetting(device.rid, functionId).data().let {
        this.errorState.j(it)
    }
}

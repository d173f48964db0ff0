/*
 * Requests the word-cut setting for the device's rid and one functionId, then hands the unwrapped
 * reply to errorState's j, which AICardSettingErrorCoroutine also sets to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STMyAICardModel

class LoadWordCutSettingCoroutine(private val vm: TemplateListViewModel, private val device: STMyAICardModel, private val functionId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    this.getRepository().apiService().requestDeviceWordCutSetting(device.rid, functionId).data().let {
        this.errorState.j(it)
    }
}
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

class UpdateThemeSetting(private val vm: TemplateListViewModel, private val device: STMyAICardModel, private val functionId: Long, private val model: STAICardFunctionThemeSettingModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    with(getRepository()) {
        val rid = device.rid
        // The theme setting for functionId on the device's rid is sent, and the returned data
        // fills exportState.
        val themeSettingData = apiService().requestUpdateDeviceThemeSetting(rid,functionId,model)
        exportState.value = themeSettingData.data()
    }
}
}

/**
 * A failed theme save hands exportState its current model again, so the theme screen's observer
 * runs once more and redraws the setting it holds.
 */
class UpdateThemeSettingError(private val vm: TemplateListViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        vm.exportState.value = vm.exportState.value
    }
}

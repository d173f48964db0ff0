package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun TemplateListViewModel.updateThemeSetting(device: STMyAICardModel,functionId: Long,model: STAICardFunctionThemeSettingModel) {
    with(getRepository()) {
        val rid = device.rid
        // The theme setting for functionId on the device's rid is sent, and the returned data
        // fills exportState.
        val themeSettingData = apiService().requestUpdateDeviceThemeSetting(rid,functionId,model)
        exportState.value = themeSettingData.data()
    }
}

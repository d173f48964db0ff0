package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

private suspend fun AICardFunctionViewModel.updateWordCutSetting(device : STMyAICardModel , id : Long , settingModel: STAICardFunctionWordCutSettingModel) {
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            // The request carries only the device's rid, not the whole device model.
            val result = api.requestUpdateDeviceWordCutSetting(device.rid,id,settingModel)
            // The server's data is posted to errorListener for observers to handle.
            this.errorListener.value = result.data()

        }
    }

package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

private suspend fun AICardFunctionViewModel.loadDeviceAISetting(device: STMyAICardModel,id:Long) {
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            val result = api.requestDeviceAISetting(device.rid, id)
            // Observers of loadingListener get the response data, which clearDeviceSettingOnError
            // resets to null.
            this.loadingListener.value = result.data()

        }
    }

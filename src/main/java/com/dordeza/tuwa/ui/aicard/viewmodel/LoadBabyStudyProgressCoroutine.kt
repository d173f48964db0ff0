package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun BabyStudyViewModel.loadBabyStudyProgressCoroutine(device: STMyAICardModel){
    // Unwrapped progress for device.rid goes to saveState, which the failure path fills with null.
    this.getRepository().apiService().requestBabyStudyProgress(device.rid).data().let {
        this.saveState.j(it)
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun CardDetailViewModel.loadWeekStudyLongestBookCoroutine(device: STMyAICardModel, begin: Long){
    // begin is in milliseconds but is sent in seconds, so 5000 becomes 5.
    this.getRepository().apiService().requestWeekStudyLongestTimeBook(device.rid, begin / 1000).data().let {
        this.deleteState.j(it)
    }
}

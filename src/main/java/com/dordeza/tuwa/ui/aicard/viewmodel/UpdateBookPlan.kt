package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun CardEditViewModel.updateBookPlan(device: STMyAICardModel, pushId: Long, planId: Long) {

    with(repository) {
        val rid = device.rid
        val manageData = apiService().requestUpdateBookPlan(rid, pushId, planId)
        // errorState becomes true only when the response code is exactly 200; any other code
        // stores false.
        errorState.value = manageData.code() == 200
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun CardDetailViewModel.fetchArithmeticReport(device: STMyAICardModel, type: Int) {

    with(getRepository()) {
        val rid = device.rid
        val sportData = apiService().requestArithmeticReport(rid,type)
        val data = sportData.data()
        // The report data for rid and type replaces whatever exportState held.
        exportState.value = data
    }
}

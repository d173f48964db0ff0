package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun CardSourceViewModel.pressBook(device: STMyAICardModel, cId: Long) {

    with(repository) {
        val rid = device.rid
        val categoryData = apiService().requestBookPress(rid,cId,2)
        // The response data goes into dataState, not categoryState as in fetchBookCategory.
        dataState.value = categoryData.data()
    }
}

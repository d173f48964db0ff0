package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

suspend fun CardSourceViewModel.fetchBookCategory(device: STMyAICardModel, cId: Long) {

    with(repository) {
        val rid = device.rid
        val categoryData = apiService().requestBookCategory(rid,cId)
        // Publishes the category data for the device's rid and cId.
        categoryState.value = categoryData.data()
    }
}

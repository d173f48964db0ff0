package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

suspend fun BaseCardViewModel.addCustomEBook(model: STAICardCustomEBookModel) {
    with(repository) {
        val response = apiService().requestAddCustomEBook(model)
        val data = response.data()
        // Success is set only if the request and data() both return normally.
        dataState.value = ImportResult.Success
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import repositories.AICardRepository

private suspend fun BaseCardViewModel.deleteCustomEBook(id: Long) {
        // The delete request takes a whole model, but only its id is filled in.
        var item = STAICardCustomEBookModel()
        item.id = id
        repository.value.let{
            var api = (it as AICardRepository).apiService()
            val result = api.requestDeleteCustomEBook(item)
            // the delete succeeded only when the server answers with code 200
            this.errorListener.value = result.code() == 200
        }
    }

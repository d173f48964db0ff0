package com.dordeza.tuwa.ui.aicard.viewmodel

import repositories.AICardRepository

private suspend fun BaseCardViewModel.loadCustomEBookPage(page: Int) {
        repository.value.let{
            // The cast throws ClassCastException unless repository holds an AICardRepository.
            var api = (it as AICardRepository).apiService()
            val result = api.requestCustomEBook(page)
            loadListener.value = result.data()
        }

    }

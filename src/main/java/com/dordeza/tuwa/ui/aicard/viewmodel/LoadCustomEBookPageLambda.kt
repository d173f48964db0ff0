/*
 * Fetches one page of custom e-books through the repository's API and posts the response data to
 * loadingState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import repository.AiCardRepository as AICardRepository

class LoadCustomEBookPageLambda(private val vm: BaseCardViewModel, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
        repository.value.let{
            // Throws ClassCastException when the repository value is not an AiCardRepository.
            var api = (it as AICardRepository).apiService()
            val result = api.requestCustomEBook(page)
            loadingState.value = result.data()
        }

    }
}

/*
 * Builds a model carrying only the given id and asks the repository's API to delete that custom
 * e-book, storing the outcome in errorState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import repository.AiCardRepository as AICardRepository

class DeleteCustomEBookLambda(private val vm: BaseCardViewModel, private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
        var item = STAICardCustomEBookModel()
        item.id = id
        repository.value.let{
            // The cast throws ClassCastException if the repository value is not an
            // AiCardRepository.
            var api = (it as AICardRepository).apiService()
            val result = api.requestDeleteCustomEBook(item)
            // the delete succeeded only when the server answers with code 200
            this.errorState.value = result.code() == 200
        }
    }
}

/*
 * Suspend action that asks the repository's API for the book categories of the device's rid and
 * publishes the returned data() into the view model's pressState. ClearCategoriesOnErrorAction
 * resets that same state to null on an exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class LoadBookCategoriesAction(
    private val viewModel: CardSourceViewModel,
    private val device: STMyAICardModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bookRepository = viewModel.getRepository()
        val pressList = bookRepository.apiService().requestBookCategory(device.rid, 0L).data()
        viewModel.pressState.value = pressList
    }
}

/*
 * On any exception, sets the CardListViewModel's errorState to false, the same value a non-200
 * unbind response stores.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ResetUnbindResultOnErrorAction(private val viewModel: CardListViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.errorState.value = false
    }
}

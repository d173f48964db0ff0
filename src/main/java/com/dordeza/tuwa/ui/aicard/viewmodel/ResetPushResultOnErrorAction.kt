/*
 * On any exception, sets the CardEditViewModel's resultState to false, the same value a non-200
 * push response stores.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ResetPushResultOnErrorAction(private val viewModel: CardEditViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.resultState.value = false
    }
}

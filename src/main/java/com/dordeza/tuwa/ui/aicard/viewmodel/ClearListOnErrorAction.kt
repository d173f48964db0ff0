/*
 * Error handler: any exception sets the CardEditViewModel's deleteState back to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearListOnErrorAction(private val viewModel: CardEditViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.deleteState.value = null
    }
}

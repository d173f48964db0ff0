/*
 * Error handler: any exception sets the CardSourceViewModel's errorState back to null.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearStateOnErrorAction(private val viewModel: CardSourceViewModel) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        viewModel.errorState.value = null
    }

}

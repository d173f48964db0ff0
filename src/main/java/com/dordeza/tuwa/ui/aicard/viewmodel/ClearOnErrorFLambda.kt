package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorFLambda(
    private val viewModel: CardListViewModel,
) {
    /**
     * Error handler: the exception is discarded and loadingState receives null.
     */
    suspend operator fun invoke(e: Exception) {
        viewModel.loadingState.j(null)
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorILambda(
    private val viewModel: CardEditViewModel,
) {
    /**
     * Error handler: the exception is discarded and dataState receives null.
     */
    suspend operator fun invoke(e: Exception) {
        viewModel.dataState.j(null)
    }
}

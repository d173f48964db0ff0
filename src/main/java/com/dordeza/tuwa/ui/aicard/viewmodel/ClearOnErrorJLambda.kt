package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorJLambda(
    private val viewModel: TemplateListViewModel,
) {
    /**
     * Error handler: the exception is discarded and deleteState receives null.
     */
    suspend operator fun invoke(e: Exception) {
        viewModel.deleteState.j(null)
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorLambda(
    private val viewModel: TemplateListViewModel,
) {
    /**
     * On any exception shareState receives null; the exception itself is ignored.
     */
    suspend operator fun invoke(e: Exception) {
        viewModel.shareState.j(null)
    }
}

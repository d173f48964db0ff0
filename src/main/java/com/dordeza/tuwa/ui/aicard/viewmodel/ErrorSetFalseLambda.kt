package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorSetFalseLambda(
    private val viewModel: AiCardFunctionViewModel
) {
    /**
     * The exception is not inspected, so any failure reports false on resultState.
     */
    suspend operator fun invoke(exception: Exception) {
        viewModel.resultState.j(false)
    }
}

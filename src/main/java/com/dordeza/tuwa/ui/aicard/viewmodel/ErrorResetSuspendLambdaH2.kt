package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Failure handler for the function list load that hands null to loadingState.
 */
class ErrorResetSuspendLambdaH2(
    private val viewModel: AiCardFunctionViewModel,
) {

    suspend operator fun invoke(error: Exception) {
        viewModel.loadingState.j(null)
    }
}

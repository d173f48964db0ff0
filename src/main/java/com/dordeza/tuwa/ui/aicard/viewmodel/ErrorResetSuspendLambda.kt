package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Failure handler for AiCardFunctionViewModel loads that hands null to dataState.
 */
class ErrorResetSuspendLambda(
    private val viewModel: AiCardFunctionViewModel,
) {

    suspend operator fun invoke(error: Exception) {
        viewModel.dataState.j(null)
    }
}

package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Failure handler for the function detail load that hands null to dataState.
 */
class ErrorResetSuspendLambda(
    private val viewModel: TemplateViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.dataState.j(null)
    }
}

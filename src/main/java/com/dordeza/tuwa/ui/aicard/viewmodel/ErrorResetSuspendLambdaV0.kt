package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * Failure handler for theme setting loads that hands null to exportState.
 */
class ErrorResetSuspendLambdaV0(
    private val viewModel: TemplateListViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.exportState.j(null)
    }
}

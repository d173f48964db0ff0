/*
 * Ignores the exception and passes null to loadingState, the state FunctionListLoader fills on
 * success.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorResetSuspendLambdaH2(
    private val viewModel: TemplateViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.loadingState.j(null)
    }
}

/*
 * Ignores the exception and passes null to the word book view model's dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorResetSuspendLambdaM1(
    private val viewModel: CustomWordBookViewModel,
) : suspend (Exception) -> Unit {

    override suspend fun invoke(error: Exception) {
        viewModel.dataState.j(null)
    }
}

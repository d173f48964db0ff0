/*
 * Exception handler that passes false, not null, to j on TemplateViewModel's resultState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorSetFalseLambda(
    private val viewModel: TemplateViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        viewModel.resultState.j(false)
    }
}

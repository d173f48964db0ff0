/*
 * Error handler for TemplateListViewModel that passes null to shareState.j rather than
 * deleteState, without reading the exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorLambda(
    private val viewModel: TemplateListViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.shareState.j(null)
    }
}

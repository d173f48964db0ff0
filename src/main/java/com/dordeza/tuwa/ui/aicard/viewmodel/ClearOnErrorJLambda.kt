/*
 * Error handler for TemplateListViewModel that passes null to deleteState.j, without reading the
 * exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorJLambda(
    private val viewModel: TemplateListViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.deleteState.j(null)
    }
}

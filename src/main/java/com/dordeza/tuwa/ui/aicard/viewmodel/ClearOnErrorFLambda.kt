/*
 * Error handler for CardListViewModel that passes null to loadingState.j, without reading the
 * exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorFLambda(
    private val viewModel: CardListViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.loadingState.j(null)
    }
}

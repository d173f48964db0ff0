/*
 * Error handler for CardEditViewModel that passes null to dataState.j, without reading the
 * exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class ClearOnErrorILambda(
    private val viewModel: CardEditViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.dataState.j(null)
    }
}

/*
 * Failure handler passing false to ImportViewModel's progressState.j, the same state
 * UpdateCustomBookSrcLambda fills with its success flag.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class OnErrorFalseILambda(
    private val viewModel: ImportViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.progressState.j(false)
    }
}

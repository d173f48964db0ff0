package com.dordeza.tuwa.ui.aicard.viewmodel

internal class OnErrorFalseGLambda(
    private val viewModel: CardListViewModel,
) {
    /**
     * On any exception dataState gets false, the same value as a non-200 submit reply.
     */
    suspend operator fun invoke(e: Exception) {
        viewModel.dataState.j(false)
    }
}

/*
 * Failure handler passing false to CardListViewModel's dataState.j, the same state that
 * SubmitStudentInfoLambda fills with a boolean.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

internal class OnErrorFalseGLambda(
    private val viewModel: CardListViewModel,
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.dataState.j(false)
    }
}

/*
 * Error handler whose only action is passing null to j on CardDetailViewModel's refreshState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorClearNullLambda(private val viewModel: CardDetailViewModel) : suspend (Exception) -> Unit {
    // exception 参数忽略
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(exception: Exception) {
        viewModel.refreshState.j(null)
    }
}

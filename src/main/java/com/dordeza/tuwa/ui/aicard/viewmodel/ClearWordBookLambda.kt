/*
 * Exception handler that passes null to j on CustomWordBookViewModel's loadingState, the field
 * LoadWordBookPageLambda fills.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ClearWordBookLambda(
    // 显式持有外部ViewModel实例
    private val viewModel: CustomWordBookViewModel
) : suspend (Exception) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(exception: Exception) {
        viewModel.loadingState.j(null)
    }
}

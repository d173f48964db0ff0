/*
 * Exception handler that, for any exception, passes null to j on TemplateListViewModel's
 * dataState.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

class ErrorClearLambda(
    // 显式持有外部ViewModel实例
    private val viewModel: TemplateListViewModel
) : suspend (Exception) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(exception: Exception) {
        viewModel.dataState.j(null)
    }
}

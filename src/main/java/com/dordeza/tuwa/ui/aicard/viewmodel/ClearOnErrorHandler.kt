/*
 * Error handler that resets the card detail loading state to null on any exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/*
 * 错误处理器：异常时清除加载态。
 */
class ClearOnErrorHandler(
    private val viewModel: CardDetailViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        viewModel.loadingState.value=null
    }
}

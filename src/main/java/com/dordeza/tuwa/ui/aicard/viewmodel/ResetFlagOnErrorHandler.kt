package com.dordeza.tuwa.ui.aicard.viewmodel

/** 错误处理器：将错误标志置为 false。
 *
 * 参数：
 * - viewModel 图片列表 ViewModel。
 */
class ResetFlagOnErrorHandler(
    private val viewModel: ImageListViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        // Every exception resets the flag to false. The exception itself is unused.
        viewModel.errorState.value = false
    }
}

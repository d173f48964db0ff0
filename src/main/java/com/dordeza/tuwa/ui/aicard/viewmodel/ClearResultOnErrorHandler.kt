/*
 * Error handler that resets the template list view model's delete state to null, whatever the
 * exception.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

/** 错误处理器：清空删除结果状态。
 *
 * 参数：
 * - viewModel 模板列表 ViewModel。
 */
class ClearResultOnErrorHandler(
    private val viewModel: TemplateListViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        viewModel.deleteState.value = null
    }
}

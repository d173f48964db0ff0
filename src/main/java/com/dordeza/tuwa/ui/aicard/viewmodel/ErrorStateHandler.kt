/*
 * Error handler that maps exceptions onto the import view model's error state.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.http.ApiException

/** 错误状态处理器。
 *
 * 将最大数量限制错误（1009）映射为 MaxLimit，其他非接口异常映射为 Fail。
 *
 * 参数：
 * - viewModel 导入 ViewModel。
 */
class ErrorStateHandler(
    private val viewModel: ImportViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
        // An ApiException with a code other than 1009 leaves the state as it was.
        if (it is ApiException) {
            if (it.code == 1009) {
                viewModel.errorState.value = ImportResult.MaxLimit
            }
        } else {
            viewModel.errorState.value = ImportResult.Fail
        }
    }
}

/*
 * Coroutine body that sends a custom word book with the given name and description through the
 * import view model's repository, then marks the result as success.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardCustomBookModel

/** 添加自定义单词本。
 *
 * 参数：
 * - name 单词本名称。
 * - desc 单词本描述。
 * - viewModel 导入 ViewModel（用于获取 Repository）。
 */
class AddCustomBookCoroutine(
    private val name: String,
    private val desc: String,
    private val viewModel: ImportViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dto = STAICardCustomBookModel()
        dto.name=name
        dto.description=desc
        viewModel.getRepository().apiService().requestAddCustomWordBook(dto)
        // Runs only when the request call returns without throwing.
        viewModel.errorState.value = ImportResult.Success
    }
}

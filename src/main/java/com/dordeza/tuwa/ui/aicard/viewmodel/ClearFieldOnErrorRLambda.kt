package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * 请求错误处理：清空数据
 *
 */
class ClearFieldOnErrorRLambda(private val vm: CardEditViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    loadingState.value = null
}
}

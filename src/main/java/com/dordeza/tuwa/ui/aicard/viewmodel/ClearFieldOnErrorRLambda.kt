package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * 请求错误处理：清空数据
 *
 */
fun BookDetailViewModel.clearFieldOnError(): suspend (java.lang.Exception) -> Unit = {
    loadingState.value = null
}

package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * 请求错误处理：清空数据
 *
 */
fun CustomWordBookViewModel.resetOnError(): suspend (java.lang.Exception) -> Unit = {
    limitState.value = null
}

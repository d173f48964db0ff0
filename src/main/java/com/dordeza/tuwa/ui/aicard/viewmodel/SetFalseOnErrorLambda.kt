package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * 请求错误重置状态
 *
 */
fun CustomWordBookViewModel.setFalseOnError(): suspend (java.lang.Exception) -> Unit = {
    successState.value = false
}

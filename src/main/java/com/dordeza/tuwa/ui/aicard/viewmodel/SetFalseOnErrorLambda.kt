package com.dordeza.tuwa.ui.aicard.viewmodel

/**
 * 请求错误重置状态
 *
 */
class SetFalseOnErrorLambda(private val vm: CustomWordBookViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception): Unit = with(vm) {
    successState.value = false
}
}

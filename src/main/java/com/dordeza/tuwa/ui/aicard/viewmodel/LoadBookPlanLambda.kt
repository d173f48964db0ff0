package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 异步方法：获取课本计划
 *
 */
class LoadBookPlanLambda(private val vm: CardEditViewModel, private val bookId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    val result = getRepository().apiService().requestBookPlan(bookId)
    dataState.value = result.data()
}
}

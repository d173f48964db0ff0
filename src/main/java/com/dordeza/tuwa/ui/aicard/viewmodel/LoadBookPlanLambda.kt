package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * 异步方法：获取课本计划
 *
 */
fun BookDetailViewModel.request(bookId: Long): suspend CoroutineScope.() -> Unit = {
    val result = repository.value.apiService().requestBookPlan(bookId)
    dataState.value = result.data()
}

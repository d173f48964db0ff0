/*
 * Requests page pageNum of the completed-order list, passing a fixed 2 as the first argument, and
 * passes the data to refreshEvent, where OrderListFragment replaces or appends items.
 */
package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

/**
 * 获取已支付完成订单表
 * @param viewModel
 */
class PayCompletedOrderLoader(private val viewModel: OrderViewModel, private val pageNum: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService()
        .requestPayCompletedOrderList(2, pageNum)
    viewModel.refreshEvent.j(response.data())
}
}

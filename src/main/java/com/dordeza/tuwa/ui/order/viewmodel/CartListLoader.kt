/*
 * Fetches the cart list through lazyOrders, cast to AiCardRepository, and passes the response data
 * to orderList through j.
 */
package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

/**
 * 请求购物车列表
 * @param viewModel
 */
class CartListLoader(private val viewModel: OrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService().requestCartList()
    viewModel.orderList.j(response.data())
}
}

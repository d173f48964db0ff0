package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

/**
 * 请求购物车列表
 * @param viewModel
 */
suspend fun CoroutineScope.CartListLoader(viewModel: OrderViewModel) {
    // The lazy value is cast to AiCardRepository; any other type throws here.
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService().requestCartList()
    viewModel.orderList.j(response.data())
}

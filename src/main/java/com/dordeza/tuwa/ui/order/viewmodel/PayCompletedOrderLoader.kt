package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

/**
 * 获取已支付完成订单表
 * @param viewModel
 */
suspend fun CoroutineScope.PayCompletedOrderLoader(viewModel: OrderViewModel, pageNum: Int) {
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService()
        .requestPayCompletedOrderList(2, pageNum)
    // The page data goes to refreshEvent, where the fragment treats null as failure and empty as
    // no more pages.
    viewModel.refreshEvent.j(response.data())
}

package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

suspend fun CoroutineScope.DeleteCartItemTask(viewModel: OrderViewModel, id: Long) {
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService()
        .requestDelCartItem(id)
    // 响应编码为 200 即成功
    val result = 200 == response.code()
    // Any code other than 200 posts false.
    viewModel.orderStatus.j(result)
}

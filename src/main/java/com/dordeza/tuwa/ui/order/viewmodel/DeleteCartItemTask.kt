/*
 * Requests deletion of the cart item with the given id and passes a boolean to orderStatus through
 * j; any response code other than 200 gives false.
 */
package com.dordeza.tuwa.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import repository.AiCardRepository

class DeleteCartItemTask(private val viewModel: OrderViewModel, private val id: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val response = (viewModel.lazyOrders.value as AiCardRepository).apiService()
        .requestDelCartItem(id)
    // 响应编码为 200 即成功
    val result = 200 == response.code()
    viewModel.orderStatus.j(result)
}
}

/*
 * On any exception, passes null to the view model's orderList through j.
 */
package com.dordeza.tuwa.ui.order.viewmodel

class CartListErrorHandler(private val viewModel: OrderViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
    viewModel.orderList.j(null)
}
}

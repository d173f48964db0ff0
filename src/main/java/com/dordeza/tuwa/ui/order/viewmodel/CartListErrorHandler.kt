package com.dordeza.tuwa.ui.order.viewmodel

suspend fun CartListErrorHandler(viewModel: OrderViewModel, e: Exception) {
    // Null is the failure value for orderList; the exception is not passed on.
    viewModel.orderList.j(null)
}

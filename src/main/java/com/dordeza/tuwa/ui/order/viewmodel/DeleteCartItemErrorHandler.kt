package com.dordeza.tuwa.ui.order.viewmodel

suspend fun DeleteCartItemErrorHandler(viewModel: OrderViewModel, e: Exception) {
    // Posting false matches a non-200 response, so observers see one failure value.
    viewModel.orderStatus.j(false)
}

package com.dordeza.tuwa.ui.order.viewmodel

suspend fun PayCompletedOrderErrorHandler(viewModel: OrderViewModel, e: Exception) {
    // The fragment reads null as a failed page and steps viewState back.
    viewModel.refreshEvent.j(null)
}

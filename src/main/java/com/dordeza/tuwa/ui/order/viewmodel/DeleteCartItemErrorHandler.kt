/*
 * On any exception, passes false to orderStatus through j, matching the task's failure result.
 */
package com.dordeza.tuwa.ui.order.viewmodel

class DeleteCartItemErrorHandler(private val viewModel: OrderViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
    viewModel.orderStatus.j(false)
}
}

/*
 * On any exception, passes null to refreshEvent; OrderListFragment treats a null refreshEvent as a
 * failed load.
 */
package com.dordeza.tuwa.ui.order.viewmodel

class PayCompletedOrderErrorHandler(private val viewModel: OrderViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
    viewModel.refreshEvent.j(null)
}
}

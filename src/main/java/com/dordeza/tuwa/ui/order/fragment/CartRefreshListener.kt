/*
 * Drives paging for OrderListFragment's list by keeping the current page in the owner's viewState
 * and launching a PayCompletedOrderLoader for that page, with PayCompletedOrderErrorHandler
 * handling failures. Load-more advances the page by one before loading, and refresh resets it to
 * 1, so the first load-more after a refresh requests page 2.
 */
package com.dordeza.tuwa.ui.order.fragment

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.ui.order.viewmodel.PayCompletedOrderErrorHandler
import com.dordeza.tuwa.ui.order.viewmodel.PayCompletedOrderLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import refresh.RefreshListener

class CartRefreshListener(private val owner: OrderListFragment) : RefreshListener, OnLoadMoreListener {
    // Loads the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        owner.viewState++
        owner.mViewModel.launch(
            block = PayCompletedOrderLoader(owner.mViewModel, owner.viewState),
            error = PayCompletedOrderErrorHandler(owner.mViewModel)
        )
    }

    // Reloads from the first page
    override fun onRefresh(layout: SmartRefreshLayout) {
        owner.viewState = 1
        owner.mViewModel.launch(
            block = PayCompletedOrderLoader(owner.mViewModel, owner.viewState),
            error = PayCompletedOrderErrorHandler(owner.mViewModel)
        )
    }
}

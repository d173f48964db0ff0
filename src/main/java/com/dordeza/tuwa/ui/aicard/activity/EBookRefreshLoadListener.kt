/*
 * Drives paging of the custom e-book list. Load-more advances the activity's page counter and
 * refresh resets it to 1. Either way, the view model loads that page, with an error handler that
 * clears the e-book data.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearCustomEBookOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadCustomEBookPageLambda
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import refresh.RefreshListener

internal class EBookRefreshLoadListener(private val activity: STAICardCustomEBookAct) : OnLoadMoreListener, RefreshListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter lives on the activity and is raised before the request, so it stays raised
        // if the load fails.
        activity.state += 1
        activity.viewModel.launch(
            LoadCustomEBookPageLambda(activity.viewModel, activity.state),
            ClearCustomEBookOnErrorLambda(activity.viewModel)
        )
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        activity.state = 1
        activity.viewModel.launch(
            LoadCustomEBookPageLambda(activity.viewModel, activity.state),
            ClearCustomEBookOnErrorLambda(activity.viewModel)
        )
    }
}

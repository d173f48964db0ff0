package com.dordeza.tuwa.ui.aicard.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.basic.base.viewmodel.launch
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearCustomEBookOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadCustomEBookPageLambda
import refreshapi.PullRefreshLayout
import refreshlistener.LoadMoreCallback
import refreshlistener.RefreshCallback

/**
 * activity.state is the page number passed to each load.
 */
internal class EBookRefreshLoadListener(private val activity: STAICardCustomEBookAct) : LoadMoreCallback, RefreshCallback {
    override fun onLoadMore(refreshLayout: PullRefreshLayout) {
        // The page number is increased before the launch, so after page 2 has loaded, load-more
        // requests page 3.
        activity.state += 1
        activity.viewModel.launch(
            LoadCustomEBookPageLambda(activity.viewModel, activity.state, null),
            ClearCustomEBookOnErrorLambda(activity.viewModel, null)
        )
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        // A refresh resets paging and reloads from page 1.
        activity.state = 1
        activity.viewModel.launch(
            LoadCustomEBookPageLambda(activity.viewModel, activity.state, null),
            ClearCustomEBookOnErrorLambda(activity.viewModel, null)
        )
    }
}

/*
 * Pages the notification list of STMessageAct. A load-more first raises the activity's shared
 * `state` page counter, and a refresh first resets it to 1. Each then launches a NotifyMsgLoader
 * for that page on the activity's view model, with a NotifyMsgErrorHandler. The listener keeps no
 * state of its own, so separate instances stay in step through the activity.
 */
package com.dordeza.tuwa.ui.main.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import refresh.RefreshListener
import com.dordeza.tuwa.ui.main.viewmodel.NotifyMsgErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.NotifyMsgLoader

class MessageRefreshListener(val activity: STMessageAct) : RefreshListener, OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.state++
        activity.viewModel.launch(
            NotifyMsgLoader(activity.viewModel, activity.state),
            NotifyMsgErrorHandler(activity.viewModel)
        )
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        // Page 1 always restarts the list, whatever page load-more had reached.
        activity.state = 1
        activity.viewModel.launch(
            NotifyMsgLoader(activity.viewModel, activity.state),
            NotifyMsgErrorHandler(activity.viewModel)
        )
    }
}

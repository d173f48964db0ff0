package com.dordeza.tuwa.ui.main.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.basic.base.viewmodel.launch
import com.dordeza.tuwa.ui.main.viewmodel.NotifyMsgErrorHandler
import com.dordeza.tuwa.ui.main.viewmodel.NotifyMsgLoader

class MessageRefreshListener(val activity: STMessageAct) : ca.e_2, ca.d_2 {
    /**
     * Load-more advances the page before requesting it. The observer steps it back if nothing
     * comes back.
     */
    override fun a(refreshLayout: aa.d_2) {
        activity.state++
        activity.viewModel.launch(
            NotifyMsgLoader(activity.viewModel, activity.state, null),
            NotifyMsgErrorHandler(activity.viewModel, null)
        )
    }

    /**
     * Refresh always restarts from page 1.
     */
    override fun f(layout: SmartRefreshLayout) {
        activity.state = 1
        activity.viewModel.launch(
            NotifyMsgLoader(activity.viewModel, activity.state, null),
            NotifyMsgErrorHandler(activity.viewModel, null)
        )
    }
}

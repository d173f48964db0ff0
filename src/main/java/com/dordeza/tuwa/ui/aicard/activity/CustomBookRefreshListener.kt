/*
 * Pages the custom word book list. Load-more advances the page counter stored on the activity, and
 * refresh resets it to 1. Both then launch the same page load on the activity's view model, with
 * ClearWordBookLambda as the error handler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearWordBookLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadWordBookPageLambda

/**
 * 书籍刷新监听处理
 */
class CustomBookRefreshListener(
    private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct
) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
    refresh.RefreshListener {
    // 加载下一页
    override fun onLoadMore(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The counter is raised before the load starts, and nothing here lowers it again if the
        // load fails. For example, state 2 becomes 3 and page 3 is requested. The cast throws if
        // the activity's viewModel is not an ImportViewModel.
        activity.state++
        (activity.viewModel as ImportViewModel).let {
            it.launch(
                block = LoadWordBookPageLambda(it, activity.state),
                error = ClearWordBookLambda(it)
            )
        }
    }

    // 从第一页重新加载
    override fun onRefresh(it: SmartRefreshLayout) {
        // Resetting to 1 means the next load-more after a refresh requests page 2.
        activity.state = 1
        (activity.viewModel as ImportViewModel).let {
            it.launch(
                block = LoadWordBookPageLambda(it, activity.state),
                error = ClearWordBookLambda(it)
            )
        }
    }

}

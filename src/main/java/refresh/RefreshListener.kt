/*
 * Lets implementers handle a refresh with a SmartRefreshLayout instead of the RefreshLayout
 * interface. The default method casts and forwards, so it throws ClassCastException for any other
 * layout.
 */
package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The app's pull-to-refresh callback: SmartRefreshLayout's OnRefreshListener, handed the layout
 * itself so that callers can finish the refresh on it.
 */
interface RefreshListener : OnRefreshListener {
    fun onRefresh(layout: SmartRefreshLayout)

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefresh(refreshLayout as SmartRefreshLayout)
    }
}

/*
 * Sets up the monthly open-count chart page. It labels the current month and enables
 * pull-to-refresh without load-more. Refreshes go to a dispatcher, and a first chart update is
 * posted on the UI thread.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.os.Bundle
import android.view.View
import app.callbacks.ChartUpdateTask
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import app.binding.OpenCountMonthBinding
import java.util.Date

class PencilcaseMonthFragment : BaseBindingFragment<OpenCountMonthBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getViewBinding() = OpenCountMonthBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pattern gives a four-digit year followed by a two-digit month in local time.
        val monthSimpleTime = TimeUtil.dateToTimeStr(Date(), "yyyy年MM月")
        binding.textCurDate.text = monthSimpleTime

        binding.monthChartRefreshLayout.setEnableRefresh(true)
        binding.monthChartRefreshLayout.setEnableLoadMore(false)
        binding.monthChartRefreshLayout.setOnRefreshListener(ProductCallbackDispatcher(6, this))

        // Nothing is posted while the fragment has no activity.
        activity?.runOnUiThread(ChartUpdateTask(this, 4, true))
    }
}

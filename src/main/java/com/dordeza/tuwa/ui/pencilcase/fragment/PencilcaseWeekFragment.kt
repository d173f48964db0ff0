/*
 * Sets up the weekly open-count chart page. It labels the span from the start of the current week
 * to today and enables pull-to-refresh without load-more. Refreshes go to a dispatcher, and a
 * first chart update is posted on the UI thread.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.os.Bundle
import android.view.View
import app.callbacks.ChartUpdateTask
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import app.binding.OpenCountWeekBinding
import java.util.Date

class PencilcaseWeekFragment : BaseBindingFragment<OpenCountWeekBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getViewBinding() = OpenCountWeekBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val timestampS = TimeUtil.getCurrentTimeSecond()
        val weekStartS = TimeUtil.weekBeginTime(timestampS)

        // Both second timestamps are multiplied by 1000 for Date; the label ends at today rather
        // than at week end, like "03月11日～03月14日".
        val weekStartTime = TimeUtil.dateToTimeStr(Date(weekStartS * 1000), "MM月dd日")
        val weekEndTime = TimeUtil.dateToTimeStr(Date(timestampS * 1000), "MM月dd日")
        binding.textCurDate.text = "$weekStartTime～$weekEndTime"

        binding.weekChartRefreshLayout.setEnableRefresh(true)
        binding.weekChartRefreshLayout.setEnableLoadMore(false)
        binding.weekChartRefreshLayout.setOnRefreshListener(ProductCallbackDispatcher(7, this))

        // Nothing is posted while the fragment is detached from its activity.
        activity?.runOnUiThread(ChartUpdateTask(this, 5, true))
    }
}

/*
 * Sets up the daily open-count chart page. When the view is created, it fills the date and
 * week-of-month labels from the current time and enables pull-to-refresh without load-more.
 * Refreshes go to a dispatcher, and a first chart update is posted on the UI thread.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.os.Bundle
import android.view.View
import app.callbacks.ChartUpdateTask
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import app.binding.PencilcaseOpenCountDayBinding
import java.util.Date

class PencilcaseDayFragment : BaseBindingFragment<PencilcaseOpenCountDayBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getViewBinding() = PencilcaseOpenCountDayBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val daySimpleTime = TimeUtil.dateToTimeStr(Date(), "MM月dd日")
        binding.textCurDate.text = daySimpleTime

        val timestampS = TimeUtil.getCurrentTimeSecond()
        // The seconds timestamp is multiplied by 1000 because Date takes milliseconds, so the week
        // label reads like "03月第2周".
        val curMonth = TimeUtil.dateToTimeStr(Date(timestampS * 1000), "MM月")
        val week = TimeUtil.weekNumInMonth(timestampS)
        binding.textCurWeek.text = "${curMonth}第${week}周"

        binding.dayRefreshLayout.setEnableRefresh(true)
        binding.dayRefreshLayout.setEnableLoadMore(false)
        binding.dayRefreshLayout.setOnRefreshListener(ProductCallbackDispatcher(5, this))

        // activity is null while the fragment is detached, and then no chart update is posted.
        activity?.runOnUiThread(ChartUpdateTask(this, 3, true))
    }
}

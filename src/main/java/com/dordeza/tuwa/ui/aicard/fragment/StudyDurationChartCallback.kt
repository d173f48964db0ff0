/*
 * Turns a list of per-slot study durations into bars on the day-duration chart. Each index becomes
 * both the x label and the bar's x position, and each value becomes the bar's height. The loading
 * HUD closes first, and a null list shows a toast and leaves the chart as it was.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import com.github.mikephil.charting.data.BarEntry
import app.chart.ChartType
import app.chart.configureBarChart
import app.chart.createBarData
import com.dordeza.tuwa.basic.utils.hud.STHUD

class StudyDurationChartCallback(private val fragment: AiCardFragment) : Function1<List<Int>?, Unit> {
    override fun invoke(time: List<Int>?) {
        STHUD.hideLoading()
        time?.let {
            // The running maximum starts at 0 and is passed to configureBarChart. For input [3, 7,
            // 2] it ends at 7, while empty or all-negative input leaves it at 0.
            var maxValue = 0
            val xAxisValues = ArrayList<String>()
            val values = ArrayList<BarEntry>()
            for (i in time.indices) {
                val timeValue = time[i]
                xAxisValues.add(i.toString())
                if (maxValue < timeValue) {
                    maxValue = timeValue
                }
                values.add(
                    BarEntry(
                        i.toFloat(), timeValue.toFloat()
                    )
                )
            }
            fragment.requireBinding().chartReportDayDurtion.apply {
                configureBarChart(
                    fragment.activity,
                    this,
                    xAxisValues,
                    maxValue,
                    false,
                    ChartType.STUDY_MACHINE_STUDY_LENGTH
                )
                data = createBarData(values, null)
            }
            // notifyDataSetChanged makes the chart recompute from the new data, and invalidate
            // then redraws it.
            fragment.requireBinding().chartReportDayDurtion.notifyDataSetChanged()
            fragment.requireBinding().chartReportDayDurtion.invalidate()
        } ?: kotlin.run {
            STHUD.showToast("获取失败")
        }
    }
}

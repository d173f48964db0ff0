/*
 * Callback that draws the weekly study-length bar chart from a loaded list and then starts
 * follow-up loads for the latest period. A null list shows the empty view and hides the loading
 * HUD. Otherwise one bar per item is built and the chart is configured with the labels and the
 * largest value, then redrawn. When the list has items, the study count and longest-book loads run
 * on the fragment's view model with the last item's beginTime, and on that path this method leaves
 * the HUD showing.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.github.mikephil.charting.data.BarEntry
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyLengthModel
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadWeekStudyLongestBookCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.ErrorResetSuspendLambdaJ3List
import com.dordeza.tuwa.ui.aicard.viewmodel.StudyCountLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.WeekStudyErrorCoroutine
import store.AICardSession
import app.chart.ChartType
import app.chart.configureBarChart
import app.chart.createBarData

class StudyLengthChartLambda(private val fragment: AICardMainFragment) : (List<STAICardStudyLengthModel>?) -> Unit {
    override fun invoke(list: List<STAICardStudyLengthModel>?) {
        if (list == null)
        {
            STHUD.hideLoading()
            fragment.binding.weekTimeEmptyView.visibility = View.VISIBLE
            return
        }else
            fragment.binding.weekTimeEmptyView.visibility = View.GONE

        // 首先，准备图表的数据。
        val songListDataGroup: MutableList<BarEntry> = ArrayList()
        val songGroup = list
        val labels = ArrayList<String>()

        // maxValue starts at 0, so values 30, 90 and 45 give 90 with bars at x 0, 1 and 2; an
        // empty list configures the chart with 0.
        var maxValue = 0
        for ((index, item) in songGroup.withIndex()) {
            labels.add(item.xValue())
            val value = item.yValue()
            maxValue = if (maxValue < value) {
                value
            } else {
                maxValue
            }
            songListDataGroup.add(BarEntry(index.toFloat(), value.toFloat()))
        }
        val barChart = fragment.binding.chartReportWeekTime
        configureBarChart(
            fragment.activity,
            barChart,
            labels,
            maxValue,
            false,
            ChartType.STUDY_MACHINE_STUDY_LENGTH
        )
        barChart.data = createBarData(songListDataGroup, null)
        // notifyDataSetChanged and invalidate make the chart recompute from the new data and
        // redraw.
        barChart.notifyDataSetChanged()
        barChart.invalidate()
        // Only the last item's beginTime drives the two loads; an empty list skips them and hides
        // the HUD instead.
        if (list.isNotEmpty()){
            val model = list.last()
            val studyCountViewModel = fragment.viewModel
            // Each load re-reads AICardSession.currentAICard and is skipped when no card is set.
            val countCard = AICardSession.currentAICard
            if (countCard != null) {
                studyCountViewModel.launch(
                    StudyCountLoader(studyCountViewModel, countCard, model.beginTime),
                    ErrorResetSuspendLambdaJ3List(studyCountViewModel)
                )
            }
            val longestBookViewModel = fragment.viewModel
            val bookCard = AICardSession.currentAICard
            if (bookCard != null) {
                longestBookViewModel.launch(
                    LoadWeekStudyLongestBookCoroutine(longestBookViewModel, bookCard, model.beginTime),
                    WeekStudyErrorCoroutine(longestBookViewModel)
                )
            }
        }else
        {
            STHUD.hideLoading()
        }
    }
}

/*
 * Draws the day's study-length bars on chartReportDayTime, using each model's xValue as the label
 * and its yValue as the height. A null list shows the error view and closes the loading HUD.
 * Otherwise the error view is hidden and the chart is rebuilt, and a non-empty list also starts
 * two further loads on the fragment's view model, keyed by the last entry's beginTime. The HUD is
 * closed in this callback only for null or empty input.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.github.mikephil.charting.data.BarEntry
import app.chart.ChartType
import app.chart.configureBarChart
import app.chart.createBarData
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyLengthModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardDetailViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearStudyOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadHourStudyTimeLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.StudyCountErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.StudyCountFetchLambda
import store.AICardSession

class StudyLengthChartCallback(private val fragment: AiCardFragment) :
    (List<STAICardStudyLengthModel>?) -> Unit {
    override fun invoke(allData: List<STAICardStudyLengthModel>?) {
        allData ?: run {
            STHUD.hideLoading()
            fragment.requireBinding().clErrorView.visibility = View.VISIBLE
            return
        }
        fragment.requireBinding().clErrorView.visibility = View.GONE
        val list = ArrayList<BarEntry>()
        val xValues = ArrayList<String>()
        // This is the largest yValue, starting from 0, and it is handed to configureBarChart. For
        // heights [4, 9, 1] it ends at 9.
        var maxValue = 0
        for (index in allData.indices) {
            val lengthModel = allData[index]
            val xVal = lengthModel.xValue()
            xValues.add(xVal)
            val yVal = lengthModel.yValue()
            if (maxValue < yVal) {
                maxValue = yVal
            }
            // Bars sit at their list index, so the labels in xValues line up with the bars by
            // position.
            list.add(BarEntry(index.toFloat(), yVal.toFloat()))
        }
        fragment.requireBinding().chartReportDayTime.apply {
            configureBarChart(
                fragment.activity,
                this,
                xValues,
                maxValue,
                false,
                ChartType.STUDY_MACHINE_STUDY_LENGTH
            )
            data = createBarData(list, null)
        }
        fragment.requireBinding().chartReportDayTime.notifyDataSetChanged()
        fragment.requireBinding().chartReportDayTime.invalidate()
        if (allData.isEmpty()) {
            STHUD.hideLoading()
        } else {
            // Both loads use the last entry's beginTime and the session's current card. With no
            // current card neither load is launched, and nothing in this branch closes the loading
            // HUD.
            allData.last().let {
                // fragment.viewModel is cast to CardDetailViewModel, so a view model of any other
                // type throws ClassCastException here.
                val countViewModel = fragment.viewModel as CardDetailViewModel
                val beginTime = it.beginTime
                AICardSession.currentAICard?.let { card ->
                    countViewModel.launch(
                        StudyCountFetchLambda(countViewModel, card, beginTime),
                        StudyCountErrorLambda(countViewModel)
                    )
                }
                val hourViewModel = fragment.viewModel as CardDetailViewModel
                val hourBeginTime = it.beginTime
                AICardSession.currentAICard?.let { card ->
                    hourViewModel.launch(
                        LoadHourStudyTimeLambda(hourViewModel, card, hourBeginTime),
                        ClearStudyOnErrorLambda(hourViewModel)
                    )
                }
            }
        }
    }
}

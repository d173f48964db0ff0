/*
 * Turns a list of study-length models into the bar chart. It hides loading and builds one bar per
 * model at its list index, with x labels. It tracks the largest value for the chart setup, then
 * sets the data and redraws.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyLengthModel
import app.binding.ProgressDetailBinding
import app.chart.ChartType
import app.chart.configureBarChart
import app.chart.createBarData

class StudyLengthChartCallback(private val act: STAICardProgressDetailAct) : (List<STAICardStudyLengthModel>?) -> Unit {
    override fun invoke(it: List<STAICardStudyLengthModel>?) {
        STHUD.hideLoading()
        // A null list leaves the chart as it was; an empty list still configures it, with no bars
        // and a max of 0.
        if (it == null) return
        with(act) {
            val entries = ArrayList<BarEntry>()
            val xValues = ArrayList<String>()
            // This starts at 0, so if every value is negative maxValue stays 0.
            var maxValue = 0
            // For y values 30, 45 and 10, this gives bars at x 0, 1 and 2 and a maxValue of 45.
            it.forEachIndexed { index, model ->
                xValues.add(model.xValue())
                val value = model.yValue()
                if (maxValue < value)
                    maxValue = value
                entries.add(BarEntry(index.toFloat(), value.toFloat()))
            }
            val chartStudyLength: BarChart = (getBinding() as ProgressDetailBinding).chartStudyLength
            configureBarChart(
                act,
                chartStudyLength,
                xValues,
                maxValue,
                false,
                ChartType.STUDY_MACHINE_STUDY_LENGTH
            )
            chartStudyLength.data = createBarData(entries, null)
            // notifyDataSetChanged recomputes the chart from the new data before invalidate asks
            // for the redraw.
            chartStudyLength.notifyDataSetChanged()
            chartStudyLength.invalidate() // refresh
        }
    }

}

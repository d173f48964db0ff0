/*
 * Styles an MPAndroidChart bar chart and builds its data. configureBarChart turns off the
 * description, legend, right axis and scaling. It puts index-based labels on a bottom x-axis and
 * scales the left axis from zero to just above maxValue. The chart type picks the left-axis suffix
 * and the marker view. configureCountBarChart passes a fixed type through. createBarData wraps the
 * entries in one dataset that the chart can take.
 */
package app.chart

import android.graphics.Color
import android.graphics.DashPathEffect

import androidx.fragment.app.FragmentActivity

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.dordeza.tuwa.ui.view.chart.ChartMarkerView
import com.dordeza.tuwa.ui.view.chart.StudyMachineLengthChartMarkerView

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import formatting.SuffixFormatter

// --------------------------------------------------------------------------
// 共用柱狀圖設定
// --------------------------------------------------------------------------

fun configureBarChart(
    activity: FragmentActivity?,
    chartView: BarChart,
    xValues: ArrayList<String>,
    maxValue: Int,
    limitLabelCount: Boolean,
    chartType: ChartType
) {
    val description = chartView.description
    description.isEnabled = false
    chartView.setScaleEnabled(false)

    val legend = chartView.legend
    legend.isEnabled = false

    val xAxis = chartView.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.axisLineWidth = 1f
    xAxis.axisLineColor = Color.parseColor("#C1C1C1")
    xAxis.textColor = Color.parseColor("#999999")
    xAxis.textSize = 10f
    xAxis.setDrawGridLines(false)
    // Each x position i shows xValues[i], so entries are expected to use x values 0, 1, 2 and so
    // on.
    xAxis.valueFormatter = IndexAxisValueFormatter(xValues)

    // The label count is clamped to 2..25, so 40 categories give 25 labels and 1 gives 2. Passing
    // false lets the library place them.
    if (limitLabelCount) {
        var count = xValues.size
        if (count > 25) count = 25
        if (count < 2) count = 2
        xAxis.setLabelCount(count, false)
    }

    val axisRight = chartView.axisRight
    axisRight.isEnabled = false

    val axisLeft = chartView.axisLeft
    axisLeft.setDrawAxisLine(false)

    axisLeft.axisMinimum = 0f
    // With maxValue 10 the axis tops out at 10.01.
    val range = maxValue + 0.01f
    axisLeft.axisMaximum = range

    // Integer division makes maxValue 7 give granularity 3, while 0 or 1 give 0 and fall back to
    // granularity 1.
    if ((maxValue / 2).toFloat() < 1f) {
        axisLeft.granularity = 1f
    } else {
        axisLeft.granularity = (maxValue / 2).toFloat()
    }

    axisLeft.isGranularityEnabled = true

    // For maxValue above 1, exactly 3 labels are forced at the minimum, middle and maximum, such
    // as 0, about 5 and 10.01.
    if (maxValue > 1) {
        axisLeft.setLabelCount(3, true)
    }

    val lineDash = DashPathEffect(floatArrayOf(4f, 2f), 0f)
    axisLeft.setGridDashedLine(lineDash)
    axisLeft.textColor = Color.parseColor("#999999")
    axisLeft.textSize = 10f

    // Every type other than the study-length one gets the count suffix and the generic marker.
    when (chartType) {
        ChartType.STUDY_MACHINE_STUDY_LENGTH -> {
            axisLeft.valueFormatter = SuffixFormatter("秒")
            val marker = StudyMachineLengthChartMarkerView(activity)
            marker.setChartView(chartView)
            chartView.setMarker(marker)
        }
        else -> {
            axisLeft.valueFormatter = SuffixFormatter("次")
            val marker = ChartMarkerView(activity)
            marker.setChartView(chartView)
            chartView.setMarker(marker)
        }
    }
}

// Same setup with the open-count chart type
fun configureCountBarChart(
    activity: FragmentActivity?,
    chartView: BarChart,
    xValues: ArrayList<String>,
    maxValue: Int,
    limitLabelCount: Boolean
) {
    configureBarChart(activity, chartView, xValues, maxValue, limitLabelCount, ChartType.PENCILCASE_OPEN_COUNT)
}

// --------------------------------------------------------------------------
// 共用：createBarData
// --------------------------------------------------------------------------

fun createBarData(
    yVals: List<BarEntry>,
    chartColor: ArrayList<Int>?
): BarData {
    // The label stays empty because configureBarChart hides the legend.
    val barDataSet = BarDataSet(yVals, "")

    // A null list gives every bar one fixed color. A list is applied in order across the entries.
    if (chartColor == null) {
        barDataSet.color = Color.parseColor("#FFED6D00")
    } else {
        barDataSet.colors = chartColor
    }

    barDataSet.valueTextSize = 9f
    barDataSet.setDrawValues(false)

    val chartData = BarData(barDataSet)
    // Entries sit one x unit apart, so a width of 0.5 leaves equal gaps between bars.
    chartData.barWidth = 0.5f

    return chartData
}

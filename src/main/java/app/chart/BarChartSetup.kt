package app.chart

import android.graphics.Color
import android.graphics.DashPathEffect

import androidx.fragment.app.FragmentActivity

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.dordeza.tuwa.ui.view.chart.ChartMarkerView
import com.dordeza.tuwa.ui.view.chart.StudyMachineLengthChartMarkerView

import a4.a_2
import a4.b_2
import formatting.SuffixFormatter
import h4.d_2
import h4.i_2

import z3.g_2
import z3.m_2
import z3.o_2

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
    description.a = false
    chartView.setScaleEnabled(false)

    val legend = chartView.legend
    legend.a = false

    val xAxis = chartView.xAxis
    xAxis.G = m_2.BOTTOM
    xAxis.j = i_2.c(1f)
    xAxis.i = Color.parseColor("#C1C1C1")
    xAxis.e = Color.parseColor("#999999")
    xAxis.d = i_2.c(10f)
    xAxis.r = false
    xAxis.f = b4.b_2(xValues)

    if (limitLabelCount) {
        // The count is held between 2 and 25. For example, 40 labels give 25 and a single label
        // gives 2.
        var count = xValues.size
        if (count > 25) count = 25
        if (count < 2) count = 2
        xAxis.n = count
        xAxis.q = false
    }

    val axisRight = chartView.axisRight
    axisRight.a = false

    val axisLeft = chartView.axisLeft
    axisLeft.s = false

    axisLeft.z = true
    axisLeft.C = 0f
    axisLeft.D = Math.abs(axisLeft.B - axisLeft.C)
    // The extra 0.01 keeps the top just above the largest bar, e.g. a maxValue of 5 gives 5.01.
    val range = maxValue + 0.01f
    axisLeft.A = true
    axisLeft.B = range
    axisLeft.D = Math.abs(range - axisLeft.C)

    // This uses integer division, so maxValue 1 gives 0, which is raised to 1. maxValue 7 gives 3.
    if ((maxValue / 2).toFloat() < 1f) {
        axisLeft.o = 1f
        axisLeft.p = true
    } else {
        axisLeft.o = (maxValue / 2).toFloat()
        axisLeft.p = true
    }

    axisLeft.p = true

    // n is only set when maxValue is above 1, so charts with a max of 0 or 1 keep their existing
    // n.
    if (maxValue > 1) {
        axisLeft.n = 3
        axisLeft.q = true
    }

    val lineDash = DashPathEffect(floatArrayOf(4f, 2f), 0f)
    axisLeft.u = lineDash
    axisLeft.e = Color.parseColor("#999999")
    axisLeft.d = i_2.c(10f)

    // Only the study-length type gets the seconds suffix and its own marker. Every other type
    // counts occurrences.
    when (chartType) {
        ChartType.STUDY_MACHINE_STUDY_LENGTH -> {
            axisLeft.f = SuffixFormatter("秒")
            val marker = StudyMachineLengthChartMarkerView(activity)
            marker.setChartView(chartView)
            chartView.setMarker(marker)
        }
        else -> {
            axisLeft.f = SuffixFormatter("次")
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
    yVals: ArrayList<BarEntry>,
    chartColor: ArrayList<Int>?
): a_2 {
    val barDataSet = b_2()
    barDataSet.a = null
    barDataSet.b = null
    barDataSet.c = "DataSet"
    barDataSet.d = o_2.LEFT
    barDataSet.e = true
    barDataSet.g = g_2.DEFAULT
    barDataSet.h = Float.NaN
    barDataSet.i = Float.NaN
    barDataSet.j = true
    barDataSet.k = true
    barDataSet.l = d_2()
    barDataSet.m = 17f
    barDataSet.n = true

    barDataSet.a = ArrayList()
    barDataSet.b = ArrayList()
    barDataSet.a.add(Color.rgb(140, 234, 255))
    barDataSet.b.add(Color.BLACK)
    barDataSet.c = ""
    // These seeds are the float extremes, so the first non-NaN entry replaces both bounds. An
    // empty list keeps the seeds.
    barDataSet.p = -3.4028235E38f
    barDataSet.q = Float.MAX_VALUE
    barDataSet.r = -3.4028235E38f
    barDataSet.s = Float.MAX_VALUE
    barDataSet.o = yVals

    if (!yVals.isEmpty()) {
        barDataSet.p = -3.4028235E38f
        barDataSet.q = Float.MAX_VALUE
        barDataSet.r = -3.4028235E38f
        barDataSet.s = Float.MAX_VALUE

        for (entry in yVals) {
            // Null and NaN entries are skipped here. The loops below still throw on a null entry.
            if (entry != null && !entry.a.isNaN()) {
                val d = entry.a
                if (d < barDataSet.q) barDataSet.q = d
                if (d > barDataSet.p) barDataSet.p = d
                val d2 = entry.c
                if (d2 < barDataSet.s) barDataSet.s = d2
                if (d2 > barDataSet.r) barDataSet.r = d2
            }
        }
    }

    barDataSet.t = Color.rgb(255, 187, 115)
    barDataSet.u = 1
    barDataSet.v = Color.rgb(215, 215, 215)
    barDataSet.w = Color.BLACK
    barDataSet.x = 120
    barDataSet.y = arrayOf("Stack")
    barDataSet.t = Color.rgb(0, 0, 0)

    // Walks all entries twice; a null entry throws
    for (i in yVals.indices) {
        yVals[i].javaClass
    }

    for (i in yVals.indices) {
        yVals[i].javaClass
    }

    // A null chartColor gives one fixed color. A non-null list is assigned as given.
    if (chartColor == null) {
        val color = Color.parseColor("#FFED6D00")
        if (barDataSet.a == null) {
            barDataSet.a = ArrayList()
        }
        barDataSet.a.clear()
        barDataSet.a.add(color)
    } else {
        barDataSet.a = chartColor
    }

    barDataSet.m = i_2.c(9f)
    barDataSet.j = false
    val dataSets = arrayOf<b_2>(barDataSet)

    val chartData = a_2()
    chartData.a = -3.4028235E38f
    chartData.b = Float.MAX_VALUE
    chartData.c = -3.4028235E38f
    chartData.d = Float.MAX_VALUE
    chartData.e = -3.4028235E38f
    chartData.f = Float.MAX_VALUE
    chartData.g = -3.4028235E38f
    chartData.h = Float.MAX_VALUE

    val sets = ArrayList<b_2>()
    sets.add(dataSets[0])
    chartData.i = sets
    chartData.a()
    chartData.j = 0.5f

    return chartData
}

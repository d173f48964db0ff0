/*
 * Refreshes pencil-case usage bar charts and a Wi-Fi sound play button from a Runnable that
 * carries a target, a task type and a flag. run casts the target according to the task type and
 * hands it to one private method. Each chart method passes the flag to the refresh layout's
 * finishRefresh. Only when the flag is true does it drop the chart's last data set and read the
 * count model of PencilcaseManager.currentPencilcase, or a default model when there is none. It
 * then turns one of that model's arrays into labelled entries while tracking the largest value,
 * and calls configureCountBarChart before assigning new data from createBarData.
 */
package app.callbacks

import app.binding.OpenCountMonthBinding
import app.binding.OpenCountWeekBinding
import app.binding.PencilcaseOpenCountDayBinding
import app.binding.WifiSoundBinding
import app.chart.configureCountBarChart
import app.chart.createBarData
import android.graphics.Color
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountChartModel
import com.dordeza.tuwa.data.bean.STPencilcaseUsedCountJsonModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiSoundAct
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseDayFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseMonthFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseWeekFragment
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/**
 * Runs one UI update picked by taskType: 2 Wi-Fi sound button, 3 day charts, 4 month chart, and any
 * other value the week chart. target must match that type or the cast throws ClassCastException.
 */
class ChartUpdateTask(val target: Any?, val taskType: Int, val flag: Boolean) : Runnable {

    /**
     * The when tests 3, 4 and 2 first, so any other taskType, including 0 or 1, falls through to
     * the week chart.
     */
    override fun run() {
        when (taskType) {
            3 -> {
                taskDayBarChart(target as PencilcaseDayFragment, flag)
            }
            4 -> {
                taskMonthBarChart(target as PencilcaseMonthFragment, flag)
            }
            2 -> {
                taskWifiSound(target as STAICardWifiSoundAct, flag)
            }
            else -> {
                taskWeekBarChart(target as PencilcaseWeekFragment, flag)
            }
        }
    }

    /**
     * Builds one bar per element of w, labelled by week number with the last one labelled as the
     * current week, and highlights the last bar.
     */
    private fun taskWeekBarChart(fragment: PencilcaseWeekFragment, refreshingWhenCountAdd: Boolean) {
        val binding = fragment.binding as OpenCountWeekBinding
        // Ends the pull-to-refresh with the flag; when the flag is false the method stops here and
        // the chart keeps its previous data.
        binding.weekChartRefreshLayout.finishRefresh(refreshingWhenCountAdd)
        if (refreshingWhenCountAdd) {
            if (binding.everyWeekBarChart.data != null) {
                val barChartDataSet = binding.everyWeekBarChart.data as BarData
                // Removes only the last data set from the existing BarData before new data is
                // assigned below; a chart with no data skips this step.
                barChartDataSet.removeDataSet((binding.everyWeekBarChart.data as BarData).dataSetCount - 1)
                binding.everyWeekBarChart.notifyDataSetChanged()
                binding.everyWeekBarChart.invalidate()
            }
            val barEntries = arrayListOf<BarEntry>()
            val colors = arrayListOf<Int>()
            // Falls back to a freshly built model when no pencil case is current, so the chart is
            // built from that model's arrays instead of failing on null.
            val model = PencilcaseManager.currentPencilcase?.localUsedCountJsonModel ?: STPencilcaseUsedCountJsonModel()
            val baseTime = model.c
            val weekBeginTime = TimeUtil.weekBeginTime(baseTime)
            val models = arrayListOf<STPencilcaseUsedCountChartModel>()
            for (i in model.w.indices) {
                // Counts weeks back from the last element: with four elements, i = 0 gives
                // addWeekNum 3 and i = 3 gives 0.
                val addWeekNum = model.w.size - 1 - i
                // Steps back whole weeks of 604800 seconds from the week start, so addWeekNum 3
                // subtracts 1814400.
                val oldTime = weekBeginTime - 60 * 60 * 24 * 7 * addWeekNum
                val weekNumInYear = TimeUtil.weekNumInYear(oldTime) // 按照年计算
                // Only the last element gets the fixed current-week label; earlier ones show their
                // week number followed by the week character.
                val xValue = if (i == model.w.size - 1) "本周" else "${weekNumInYear}周"
                models.add(STPencilcaseUsedCountChartModel(xValue, model.w[i]))
            }

            val xValues = arrayListOf<String>()
            // yMax starts at 0, so empty or all-zero data hands a maximum of 0 to
            // configureCountBarChart.
            var yMax = 0

            for (i in models.indices) {
                val countModel = models[i]
                xValues.add(countModel.getxValue())
                val yValue = countModel.getyValue()
                if (yMax < yValue) {
                    yMax = yValue
                }
                barEntries.add(BarEntry(i.toFloat(), yValue.toFloat()))
                // The last entry gets the darker orange and also sets the title text, so the title
                // shows the last element's count rather than a sum; with no elements the title is
                // left unchanged.
                if (i == models.size - 1) {
                    colors.add(Color.parseColor("#FFED6D00"))
                    binding.titleTotalTimes.text = fragment.resources.getString(R.string.pencilcase_week_total_times, yValue)
                } else {
                    colors.add(Color.parseColor("#FFFFC251"))
                }
            }
            val barChart = binding.everyWeekBarChart
            // The axis is configured from the labels and yMax before the data is assigned on the
            // next line.
            configureCountBarChart(fragment.activity, barChart, xValues, yMax, true)
            barChart.data = createBarData(barEntries, colors)
        }
    }


    /**
     * Follows the same flow as the week chart, over m, with month labels and the month title
     * string.
     */
    private fun taskMonthBarChart(fragment: PencilcaseMonthFragment, flag: Boolean) {
        val monthBinding = fragment.binding as OpenCountMonthBinding
        monthBinding.monthChartRefreshLayout.finishRefresh(flag)
        if (flag) {
            if (monthBinding.everyMonthBarChart.data != null) {
                val barChartDataSet = monthBinding.everyMonthBarChart.data as BarData
                barChartDataSet.removeDataSet((monthBinding.everyMonthBarChart.data as BarData).dataSetCount - 1)
                monthBinding.everyMonthBarChart.notifyDataSetChanged()
                monthBinding.everyMonthBarChart.invalidate()
            }
            val barEntries = arrayListOf<BarEntry>()
            val colors = arrayListOf<Int>()
            val model = PencilcaseManager.currentPencilcase?.localUsedCountJsonModel ?: STPencilcaseUsedCountJsonModel()
            val baseTime = model.c

            val models = arrayListOf<STPencilcaseUsedCountChartModel>()
            for (i in model.m.indices) {
                // Offsets run from -11 for the first element up to 0 at i = 11, so a 12-element
                // array ends at offset 0 and a shorter array stops before reaching it.
                val oldTime = TimeUtil.monthBeginTime(baseTime, i - 11)
                val monthCurrent = TimeUtil.monthCurrent(oldTime)
                // The label is just the value returned by TimeUtil.monthCurrent, turned into a
                // string.
                val xValue = "$monthCurrent"
                models.add(STPencilcaseUsedCountChartModel(xValue, model.m[i]))
            }

            val xValues = arrayListOf<String>()
            var yMax = 0

            for (i in models.indices) {
                val countModel = models[i]
                xValues.add(countModel.getxValue())
                val yValue = countModel.getyValue()
                if (yMax < yValue) {
                    yMax = yValue
                }
                barEntries.add(BarEntry(i.toFloat(), yValue.toFloat()))
                if (i == models.size - 1) {
                    colors.add(Color.parseColor("#FFED6D00"))
                    monthBinding.titleTotalTimes.text = fragment.resources.getString(R.string.pencilcase_month_total_times, yValue)
                } else {
                    colors.add(Color.parseColor("#FFFFC251"))
                }
            }
            val barChart = monthBinding.everyMonthBarChart
            configureCountBarChart(fragment.activity, barChart, xValues, yMax, true)
            barChart.data = createBarData(barEntries, colors)
        }
    }

    /**
     * Rebuilds two charts on the day fragment, dayBarChart from h and weekBarChart from d, and
     * passes null colors to createBarData for both instead of highlighting a bar.
     */
    private fun taskDayBarChart(fragment: PencilcaseDayFragment, flag: Boolean) {
        val dayBinding = fragment.binding as PencilcaseOpenCountDayBinding
        dayBinding.dayRefreshLayout.finishRefresh(flag)
        if (flag) {
            if (dayBinding.dayBarChart.data != null) {
                val barChartDataSet = dayBinding.dayBarChart.data as BarData
                barChartDataSet.removeDataSet((dayBinding.dayBarChart.data as BarData).dataSetCount - 1)
                dayBinding.dayBarChart.notifyDataSetChanged()
                dayBinding.dayBarChart.invalidate()
            }
            val barEntries = arrayListOf<BarEntry>()
            val model = PencilcaseManager.currentPencilcase?.localUsedCountJsonModel ?: STPencilcaseUsedCountJsonModel()
            val models = arrayListOf<STPencilcaseUsedCountChartModel>()
            for (i in model.h.indices) {
                val countModel =
                    STPencilcaseUsedCountChartModel(if (i > 9) "$i:00" else "0$i:00", model.h[i])
                models.add(countModel)
            }

            val xValues = arrayListOf<String>()
            var totalTimes = 0
            var yMax = 0

            for (i in models.indices) {
                val countModel = models[i]
                xValues.add(countModel.getxValue())
                val yValue = countModel.getyValue()
                if (yMax < yValue) {
                    yMax = yValue
                }
                // Unlike the week and month charts, the title here shows the sum of all values;
                // values 2, 0 and 5 give 7.
                totalTimes += yValue
                barEntries.add(BarEntry(i.toFloat(), yValue.toFloat()))
            }
            dayBinding.titleTotalTimes.text = fragment.resources.getString(R.string.pencilcase_today_total_times, totalTimes)
            val barChart = dayBinding.dayBarChart
            // This chart passes false as the last argument to configureCountBarChart, where every
            // other chart in this class passes true.
            configureCountBarChart(fragment.activity, barChart, xValues, yMax, false)
            barChart.data = createBarData(barEntries, null)

            // week
            if (dayBinding.weekBarChart.data != null) {
                val barChartDataSet = dayBinding.weekBarChart.data as BarData
                barChartDataSet.removeDataSet((dayBinding.dayBarChart.data as BarData).dataSetCount - 1)
                dayBinding.weekBarChart.notifyDataSetChanged()
                dayBinding.weekBarChart.invalidate()
            }
            val _weekBarEntries = arrayListOf<BarEntry>()
            // Reads the current pencil case again rather than reusing model, with the same default
            // fallback.
            val _weekModel = PencilcaseManager.currentPencilcase?.localUsedCountJsonModel ?: STPencilcaseUsedCountJsonModel()
            val weekModels = arrayListOf<STPencilcaseUsedCountChartModel>()
            // The seven fixed weekday labels are indexed by position, so a d array longer than
            // seven throws ArrayIndexOutOfBoundsException.
            val xWeeks = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
            for (i in _weekModel.d.indices) {
                val countModel = STPencilcaseUsedCountChartModel(xWeeks[i], _weekModel.d[i])
                weekModels.add(countModel)
            }

            val _weekXValues = arrayListOf<String>()
            var _weekYMax = 0

            for (i in weekModels.indices) {
                val countModel = weekModels[i]
                _weekXValues.add(countModel.getxValue())
                val yValue = countModel.getyValue()
                if (_weekYMax < yValue) {
                    _weekYMax = yValue
                }
                _weekBarEntries.add(BarEntry(i.toFloat(), yValue.toFloat()))
            }
            val _weekBarChart = dayBinding.weekBarChart
            configureCountBarChart(fragment.activity, _weekBarChart, _weekXValues, _weekYMax, true)
            _weekBarChart.data = createBarData(_weekBarEntries, null)
        }
    }

    /**
     * Stores the flag in the activity's isPlaying and re-enables the play button, whose label
     * reads pause while playing and play otherwise.
     */
    private fun taskWifiSound(act: STAICardWifiSoundAct, flag: Boolean) {
        act.isPlaying = flag
        val playing = flag
        val binding = act.binding as WifiSoundBinding
        binding.btnPlaySound.isEnabled = true
        if (playing) {
            binding.btnPlaySound.text = act.getString(R.string.pause)
        } else {
            binding.btnPlaySound.text = act.getString(R.string.play)
            // The config-success button is enabled only in the stopped case; while playing, its
            // state is left as it was.
            binding.btnConfigSuccess.isEnabled = true
        }
    }
}

/*
 * Inflates a day chart layout with three bar views (morning, afternoon, night) and their count
 * labels. updateBar sizes any given bar view by its share of a total, gives it a fresh solid-color
 * background and writes the count into the given text view. The constructor only finds the views;
 * callers supply the bar, label and color on each updateBar call.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordeza.tuwa.R
import androidx.lifecycle.g0_2 as s
import androidx.core.content.ContextCompat
import com.dordeza.tuwa.basic.utils.dp2px

class DayChartView : ConstraintLayout {
    var value: s<String>

    private lateinit var amProgressBar: View
    private lateinit var pmProgressBar: View
    private lateinit var nightProgressBar: View

    private lateinit var amCount: TextView
    private lateinit var pmCount: TextView
    private lateinit var nightCount: TextView



    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        value = s<String>()
        value.j("")
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_view_day_chart, this, true)
        amProgressBar = view.findViewById(R.id.progress_bar_am)
        pmProgressBar = view.findViewById(R.id.progress_bar_pm)
        nightProgressBar = view.findViewById(R.id.progress_bar_night)
        
        amCount = view.findViewById(R.id.am_count)
        pmCount = view.findViewById(R.id.pm_count)
        nightCount = view.findViewById(R.id.night_count)
    }

    /**
     * color is a color resource id, resolved through ContextCompat.getColor.
     */
    fun updateBar(count: Int, sum: Int, v: View, tv: TextView, color: Int) {
        // Example: count 30, sum 120 gives 0.25, which is 37.5 dp. The ratio is not capped, so
        // count > sum gives a bar taller than 150 dp.
        var dv = count.toFloat() / sum
        // Floors the bar at 1.5 dp so a zero count still shows a sliver. With sum 0 and count 0
        // the ratio is NaN, which skips this floor and gives height 0.
        if (dv <= 0.01f) {
            dv = 0.01f
        }
        val dp = dv * 150
        val lp = v.layoutParams
        lp.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
        // Reassigning the layout params makes the view request a new layout, so the height change
        // takes effect.
        v.layoutParams = lp

        // 只有上半部分带圆角
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(ContextCompat.getColor(context, color))
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // first four entries are set through dp2px.
        gradientDrawable.cornerRadii = floatArrayOf(
            dp2px(0f),
            dp2px(0f),
            dp2px(0f),
            dp2px(0f),
            0f,
            0f,
            0f,
            0f
        )
        // A new drawable is built on each call and replaces the previous background.
        v.background = gradientDrawable
        tv.text = count.toString()
    }
}

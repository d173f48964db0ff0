/*
 * Draws a bar chart inside an inflated layout. showBars inflates one bar view per entry into
 * barArea and scales each bar against the largest entry value. It then inflates a matching row of
 * labels into barLabelArea and places the two reference lines at percentages of the same maximum
 * bar height. Touching a bar shows the shared barTips text over it with that bar's value, and
 * lifting the finger hides it. Each call appends views to barArea and barLabelArea, and nothing in
 * this class removes earlier ones.
 */
package com.dordeza.tuwa.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import b.k.a.i_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.chart.BarEntry
import f.p.s

class BarchartView : ConstraintLayout {
    var value: s<String>
    var barAreaTotal: ConstraintLayout
    var barArea: LinearLayout
    var barLabelArea: LinearLayout
    private var barTips: TextView
    /**
     * Display width in pixels, read once in the constructor; it is the base for the tip's
     * horizontal position.
     */
    private var screenWidth = 0

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        value = s<String>()
        value.j("")
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_view_bar_chart, this, true)
        barAreaTotal = view.findViewById<View>(R.id.bar_area_total) as ConstraintLayout
        barArea = view.findViewById<View>(R.id.bar_area) as LinearLayout
        barLabelArea = view.findViewById<View>(R.id.bar_label_area) as LinearLayout

        barTips = view.findViewById<View>(R.id.bar_tips) as TextView
        f.w.s.c1(
            barTips,
            resources.getDimension(R.dimen.size_small),
            f.h.b.a.b(context, R.color.bg_color_dark)
        )

        screenWidth = resources.displayMetrics.widthPixels
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showBars(
        dataList: ArrayList<BarEntry>,
        showText: Boolean,
        firstLinePercent: Int,
        first_line_txt: String,
        secondLinePercent: Int,
        second_line_txt: String,
        large: Boolean
    ) {
        // Tallest bar in dp (380 when large, else 230); the reference lines below are scaled by
        // the same value.
        var maxBarHeight = if (large) 380 else 230
        // 找到数据中的最大值，用于比较
        val maxCount = findMaxCount(dataList)
        val labelList: ArrayList<String> = ArrayList()
        // 根据不同的数量，设置比较动态的间距
        val dataSize: Int = dataList.size
        for ((dataPosition, data) in dataList.withIndex()) {
            // inflate一个barView
            val barView =
                LayoutInflater.from(context).inflate(R.layout.layout_view_bar, null, false)
            f.w.s.c1(barView, 0.0f, f.h.b.a.b(context, R.color.white))
            // 为barView设置layoutParams
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.weight = 1f //默認為0，需要設置weight均分空間

            // 把bar_view通过layoutParams添加到bar_area中
            barArea.addView(barView, layoutParams)
            // 因为上一步有先设置layoutParams，所以这里现在可以直接拿来用了
            val barViewLayoutParams =
                barView.layoutParams as LinearLayout.LayoutParams
            // 设置bar的高度，注意这里的除数是当前数据里面的最大值
            var barHeight = (data.value.toFloat() / maxCount) * maxBarHeight
            // Negative values would give negative heights, so they are clamped to a zero-height
            // bar.
            if (barHeight <= 0) {
                barHeight = 0f
            }
            barViewLayoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                barHeight,
                resources.displayMetrics
            ).toInt()
            // 根据barview的数量来设置barview的间距：左右边距控制在60，这里的基数60表示的是左右边距
            val i = 60 / dataSize
            barViewLayoutParams.marginStart = f.w.s.T(barView, i)
            barViewLayoutParams.marginEnd = f.w.s.T(barView, i)
            if (showText) {
                val barCenterText = barView.findViewById<View>(R.id.bar_center_text) as TextView
                barCenterText.text = data.value.toString()
            }

            labelList.add(data.label)
            barView.setOnClickListener(ClickListener(data))
            // The returned true keeps this bar receiving MOVE and UP for the whole gesture, so the
            // tip follows and is hidden on release.
            barView.setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            barTips.visibility = VISIBLE
                            val barTipsParams =
                                barTips.layoutParams as LayoutParams
                            // Uses the dp height captured from this loop iteration, not pixels, so
                            // the tip sits at 80% of the bar's dp height.
                            var tipOffsetY = (barHeight * 0.8).toInt()
                            // Example: 1080 px wide, 24 bars, position 12: 12*0.89/24*1080 ≈ 480.6
                            // px from the left.
                            var tipOffsetX =
                                (dataPosition.toFloat() * 0.89 / dataList.size) * screenWidth
                            // Keeps the tip on screen near the right edge: position 22 of 24 gives
                            // ≈ 881 px, above 853.2 (0.79*1080), so it is pinned at 810 px.
                            if (tipOffsetX > screenWidth * 0.79) { // 到最后一个以后，放在左边
                                tipOffsetX = screenWidth * 0.75
                            }

                            barTipsParams.bottomMargin = f.w.s.T(
                                barTips,
                                tipOffsetY
                            )
                            barTipsParams.leftMargin = tipOffsetX.toInt()
                            barTips.text = data.value.toString() + "次"

                            f.w.s.c1(
                                barView,
                                0.0f,
                                f.h.b.a.b(context, R.color.gray_select)
                            )
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            barTips.visibility = GONE
                            f.w.s.c1(
                                barView,
                                0.0f,
                                f.h.b.a.b(context, R.color.white)
                            )
                        }
                    }
                    return true
                }
            })
        }
        // Exactly 24 entries are treated as hours, so the label row shows five six-hour marks
        // while 24 bars remain above it.
        if (labelList.size == 24) {
            labelList.clear()
            labelList.add("00:00")
            labelList.add("06:00")
            labelList.add("12:00")
            labelList.add("18:00")
            labelList.add("24:00")
        }
        // 下面是底部一排时间显示的代码
        for (labelItem in labelList) {
            val labelView =
                LayoutInflater.from(context).inflate(R.layout.layout_view_bar_label, null, false)
            val layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            layoutParams.weight = 1f //默認為0，需要設置weight均分空間
            barLabelArea.addView(labelView, layoutParams)
            val labelViewLayoutParams =
                labelView.layoutParams as LinearLayout.LayoutParams
            // Derived from the bar count, not the label count, so the five hour labels get the
            // same margin value as 24 bars (60/24 = 2).
            val i = 60 / dataSize
            labelViewLayoutParams.marginStart = f.w.s.T(labelView, i)
            labelViewLayoutParams.marginEnd = f.w.s.T(labelView, i)
            val barLabel = labelView.findViewById<View>(R.id.text_bar_label) as TextView
            barLabel.text = labelItem

        }
        val firstLineTextView =
            barAreaTotal.findViewById<View>(R.id.line_1_text) as TextView
        firstLineTextView.text = first_line_txt
        val first_line: View = barAreaTotal.findViewById<View>(R.id.line_1)
        val fistLineLayoutParams: LayoutParams = (first_line.layoutParams as LayoutParams)
        // Example: firstLinePercent 50 with large gives 0.5*380 = 190, which is passed to T;
        // percentages above 100 are not capped.
        fistLineLayoutParams.bottomMargin =
            f.w.s.T(
                first_line,
                ((firstLinePercent / 100f) * maxBarHeight).toInt()
            )
        val secondLineText =
            barAreaTotal.findViewById<View>(R.id.line_2_text) as TextView
        secondLineText.text = second_line_txt
        val secondLine: View = barAreaTotal.findViewById<View>(R.id.line_2)
        val secondLineLayoutParams: LayoutParams = (secondLine.layoutParams as LayoutParams)
        secondLineLayoutParams.bottomMargin =
            f.w.s.T(
                secondLine,
                ((secondLinePercent / 100f) * maxBarHeight).toInt()
            )

    }

    /**
     * Holds the entry it was built for and passes "click:" plus that entry's value to i_2.b.
     */
    internal class ClickListener(private val entry: BarEntry) : OnClickListener {
        override fun onClick(v: View) {
            i_2.b("click:" + entry.value)
        }
    }

    companion object {
        /**
         * 在統計的數據里找出最大值
         *
         * @param dataList 輸入的統計數據
         * @return 但曬數據里的最大值
         */
        private fun findMaxCount(dataList: ArrayList<BarEntry>): Int {
            // Starting at 0 means an empty list, or one with only zero or negative values, returns
            // 0.
            var maxCount = 0
            for (item in dataList) {
                if (item.value > maxCount) {
                    maxCount = item.value
                }
            }
            return maxCount
        }
    }
}

/*
 * Shows three tab labels above a three-page pager and keeps the highlighted label and the visible
 * page in step. A label click calls its select function, which restyles all three labels and moves
 * the pager. A swipe reaches the same function through the page-change callback, so both paths end
 * in the same state. The binding is built lazily on first use, and that first use also installs
 * the layout, so onCreate must touch it before any view is used.
 */
package com.dordeza.tuwa.ui.opencount

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityFrequencyBinding
import ext.view.setRoundBackground

class FrequencyAct : BaseAct(R.layout.activity_frequency) {

    companion object {
        const val DEFAULT_TAB = 0
    }

    // Inflated through the binding's static inflate method, then set as the content view
    private val viewBinding: ActivityFrequencyBinding by lazy {
        val inflated: ViewBinding = ActivityFrequencyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFrequencyBinding
        setContentView(inflated.root)
        // Binding classes generated for data-binding layouts extend ViewDataBinding, and giving
        // them this activity as lifecycle owner lets their LiveData expressions follow its
        // lifecycle.
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        inflated as ActivityFrequencyBinding
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.backButton.setOnClickListener { finish() }
        // This runs before the adapter is set, so its pager move has no pages to act on, and what
        // counts here is the day label's highlight.
        selectDayTab()
        viewBinding.tvDay.setOnClickListener { selectDayTab() }
        viewBinding.tvWeek.setOnClickListener { selectWeekTab() }
        viewBinding.tvMonth.setOnClickListener { selectMonthTab() }
        viewBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 3

            // Each page is a bare Fragment, so positions 0, 1 and 2 stand for day, week and month
            // only through the callback below.
            override fun createFragment(position: Int): Fragment = Fragment()
        }
        viewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // When a click has already moved the pager, this calls the same select function a
                // second time, which repeats the styling and sets the item the pager is already
                // on.
                when (position) {
                    0 -> selectDayTab()
                    1 -> selectWeekTab()
                    2 -> selectMonthTab()
                }
            }
        })
    }

    /**
     * The three select functions differ only in which label gets the accent fill with white text
     * and which page index is set. The other two labels get a light gray fill and dark text, all
     * with a corner radius of 28, so a new tab needs matching lines in each function.
     */
    private fun selectDayTab() {
        viewBinding.tvDay.setRoundBackground(28f, Color.parseColor("#FF5757FF"))
        viewBinding.tvWeek.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvMonth.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvDay.setTextColor(Color.WHITE)
        viewBinding.tvWeek.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.tvMonth.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.viewpager.setCurrentItem(0, true)
    }

    private fun selectWeekTab() {
        viewBinding.tvWeek.setRoundBackground(28f, Color.parseColor("#FF5757FF"))
        viewBinding.tvDay.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvMonth.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvWeek.setTextColor(Color.WHITE)
        viewBinding.tvDay.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.tvMonth.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.viewpager.setCurrentItem(1, true)
    }

    private fun selectMonthTab() {
        viewBinding.tvMonth.setRoundBackground(28f, Color.parseColor("#FF5757FF"))
        viewBinding.tvDay.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvWeek.setRoundBackground(28f, Color.LTGRAY)
        viewBinding.tvMonth.setTextColor(Color.WHITE)
        viewBinding.tvDay.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.tvWeek.setTextColor(Color.parseColor("#FF303030"))
        viewBinding.viewpager.setCurrentItem(2, true)
    }
}

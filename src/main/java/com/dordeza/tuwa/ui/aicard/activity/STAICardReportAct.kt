/*
 * Hosts the study report as three pages in a ViewPager2, with three text tabs above them. Tab
 * clicks and page swipes both end in switchTab, which moves the pager and marks exactly one tab as
 * selected. The highlighted tab therefore follows the visible page whichever way the page changed.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import app.binding.AiCardReportBinding

/**
 * 报告界面
 */
class STAICardReportAct : BaseActivity<AiCardReportBinding>() {

    override fun inflateBinding() = AiCardReportBinding.inflate(layoutInflater)

    /**
     * Exposes the view binding to code outside the activity.
     */
    fun binding(): AiCardReportBinding = binding

    override fun initView() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = ::close)
        binding.nav.tvTitle.text = getString(R.string.study_report)

        binding.vpStudyReport.adapter = AICardPagerAdapter(this)

        binding.tvStudyReportDay.extSetOnClickNoRepeat(onClick = ::switchTabZero)
        binding.tvStudyReportWeek.extSetOnClickNoRepeat(onClick = ::switchTabOne)
        binding.tvStudyReportTotal.extSetOnClickNoRepeat(onClick = ::switchTabTwo)

        // A swipe calls switchTab with the new position, so the setCurrentItem inside it targets
        // the page already on screen.
        binding.vpStudyReport.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                switchTab(position)
            }
        })
    }

    private fun switchTabZero(view: View) {
        switchTab(0)
    }

    private fun switchTabOne(view: View) {
        switchTab(1)
    }

    private fun switchTabTwo(view: View) {
        switchTab(2)
    }

    private fun switchTab(pos: Int) {
        // Passing false jumps straight to the page without the scroll animation.
        binding.vpStudyReport.setCurrentItem(pos, false)
        when (pos) {
            0 -> {
                binding.tvStudyReportDay.isSelected = true
                binding.tvStudyReportWeek.isSelected = false
                binding.tvStudyReportTotal.isSelected = false
            }
            1 -> {
                binding.tvStudyReportDay.isSelected = false
                binding.tvStudyReportWeek.isSelected = true
                binding.tvStudyReportTotal.isSelected = false
            }
            else -> {
                binding.tvStudyReportDay.isSelected = false
                binding.tvStudyReportWeek.isSelected = false
                binding.tvStudyReportTotal.isSelected = true
            }
        }
    }

    private fun close(v: View) {
        finish()
    }

}

/*
 * Keeps the day, week and total report tabs in step with the view pager: on each page change every
 * tab is reset to a rounded background of color -1 (opaque white as an ARGB int) with
 * theme-colored text, the pager moves to the page, and the matching tab is filled with the theme
 * color and given white text.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor

class ReportPageChangeCallback(private val act: STAICardReportAct) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Reset all tabs, then highlight the selected one
        act.binding().tvStudyReportDay.extSetRadiusAndColor(28.0f, -1)
        act.binding().tvStudyReportWeek.extSetRadiusAndColor(28.0f, -1)
        act.binding().tvStudyReportTotal.extSetRadiusAndColor(28.0f, -1)
        act.binding().tvStudyReportDay.setTextColor(ContextCompat.getColor(act, R.color.theme))
        act.binding().tvStudyReportWeek.setTextColor(ContextCompat.getColor(act, R.color.theme))
        act.binding().tvStudyReportTotal.setTextColor(ContextCompat.getColor(act, R.color.theme))
        act.binding().vpStudyReport.setCurrentItem(position, true)
        // Position 0 highlights day and 1 highlights week; any other value, such as 2, highlights
        // total.
        if (position != 0) {
            if (position != 1) {
                act.binding().tvStudyReportTotal.extSetRadiusAndColor(28.0f, ContextCompat.getColor(act, R.color.theme))
                act.binding().tvStudyReportTotal.setTextColor(-1)
            } else {
                act.binding().tvStudyReportWeek.extSetRadiusAndColor(28.0f, ContextCompat.getColor(act, R.color.theme))
                act.binding().tvStudyReportWeek.setTextColor(-1)
            }
        } else {
            act.binding().tvStudyReportDay.extSetRadiusAndColor(28.0f, ContextCompat.getColor(act, R.color.theme))
            act.binding().tvStudyReportDay.setTextColor(-1)
        }
    }
}

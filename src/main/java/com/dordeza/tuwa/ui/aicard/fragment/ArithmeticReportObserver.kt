/*
 * Fills the arithmetic section of an AICardStudyFragment from a report model, making both
 * containers visible and writing the total, right, serial-right and error counts as text. A null
 * report, or any show value other than 1, leaves the views untouched, so a hidden section stays
 * hidden.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View

import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel

/**
 * 数据观察
 */
class ArithmeticReportObserver(private val fragment: AICardStudyFragment) : (STAICardArithmeticReportModel?) -> Unit {

    override fun invoke(report: STAICardArithmeticReportModel?) {
        if (report == null) return
        if (report.show == 1) {
            fragment.requireBinding().llReportTotalArithmetic.visibility = View.VISIBLE
            fragment.requireBinding().llReportTotalArithmeticContainer.visibility = View.VISIBLE
            fragment.requireBinding().tvReportArithmeticTotal.text = "${report.totalCount}"
            fragment.requireBinding().tvReportArithmeticRight.text = "${report.rightCount}"
            fragment.requireBinding().tvReportArithmeticSeries.text = "${report.serialRightCount}"
            fragment.requireBinding().tvReportArithmeticErr.text = "${report.errCount}"
        }
    }
}

package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View

import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel

/**
 * 数据观察
 */
class ArithmeticReportObserver(private val fragment: AICardStudyFragment) : (STAICardArithmeticReportModel?) -> Unit {

    override fun invoke(report: STAICardArithmeticReportModel?) {
        // A null report leaves the section as it was.
        if (report == null) return
        // Only show == 1 reveals d and e. Any other value never hides them, so a section shown
        // earlier stays visible.
        if (report.show == 1) {
            fragment.requireBinding().d.visibility = View.VISIBLE
            fragment.requireBinding().e.visibility = View.VISIBLE
            fragment.requireBinding().k.text = "${report.totalCount}"
            fragment.requireBinding().i.text = "${report.rightCount}"
            fragment.requireBinding().j.text = "${report.serialRightCount}"
            fragment.requireBinding().h.text = "${report.errCount}"
        }
    }
}

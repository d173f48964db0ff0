/*
 * Renders the study report summary of an AICardStudyFragment and hides the loading HUD for every
 * value that arrives, null or not. A null report shows the error view. Otherwise the error view is
 * hidden and the total time, defeat text, sum and day count are written.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyReportModel

/**
 * 数据观察
 */
class StudyReportObserver(private val fragment: AICardStudyFragment) :
    (STAICardStudyReportModel?) -> Unit {

    override fun invoke(report: STAICardStudyReportModel?) {
        STHUD.hideLoading()
        if (report == null) {
            fragment.requireBinding().clErrorView.visibility = View.VISIBLE
            return
        }
        fragment.requireBinding().clErrorView.visibility = View.GONE
        // report.time is treated as seconds. Above 3600 it is shown in hours and above 60 in
        // minutes, both to two decimals, so 5400 gives 1.50 hours and 90 gives 1.50 minutes.
        // Exactly 60 stays "60" seconds.
        when {
            report.time > 60 * 60 -> {
                fragment.requireBinding().tvReportTotal.text =
                    String.format("%.2f", report.time.toDouble() / (60 * 60))
                fragment.requireBinding().tvReportTotalTitle.text = "学习总时长(小时)"
            }
            report.time > 60 -> {
                fragment.requireBinding().tvReportTotal.text =
                    String.format("%.2f", report.time.toDouble() / 60)
                fragment.requireBinding().tvReportTotalTitle.text = "学习总时长(分钟)"
            }
            else -> {
                fragment.requireBinding().tvReportTotal.text = "${report.time}"
                fragment.requireBinding().tvReportTotalTitle.text = "学习总时长(秒)"
            }
        }
        fragment.requireBinding().tvReportDefeat.text = report.defeat
        fragment.requireBinding().tvReportSumDay.text = "${report.sum}"
        fragment.requireBinding().tvReportCountDay.text = "${report.day}"
    }
}

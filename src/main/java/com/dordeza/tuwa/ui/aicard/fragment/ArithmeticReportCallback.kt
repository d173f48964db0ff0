package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel

class ArithmeticReportCallback(private val fragment: AiCardFragment) : Function1<STAICardArithmeticReportModel?, Unit> {
    override fun invoke(data: STAICardArithmeticReportModel?) {
        data?.let{
            // The section is filled only when getShow() is 1. Any other value leaves the views
            // untouched, so a section shown earlier stays visible.
            if (it.getShow() == 1) {
                fragment.requireBinding().llReportDayArithmetic.visibility = View.VISIBLE
                fragment.requireBinding().llReportDayArithmeticContainer.visibility = View.VISIBLE
                fragment.requireBinding().tvReportArithmeticTotal.setText(it.getTotalCount().toString())
                fragment.requireBinding().tvReportArithmeticRight.setText(it.getRightCount().toString())
                fragment.requireBinding().tvReportArithmeticSeries.setText(
                    it.getSerialRightCount().toString()
                )
                fragment.requireBinding().tvReportArithmeticErr.setText(it.getErrCount().toString())
            }
        } ?: kotlin.run {
            // Null data changes nothing on screen.
            return@invoke
        }
    }
}

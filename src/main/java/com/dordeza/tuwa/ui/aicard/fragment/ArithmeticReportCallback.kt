/*
 * Fills the daily arithmetic section of the AiCardFragment layout from a report model. It takes a
 * nullable model and writes the total, right, serial-right and error counts as text.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel

class ArithmeticReportCallback(private val fragment: AiCardFragment) : Function1<STAICardArithmeticReportModel?, Unit> {
    override fun invoke(data: STAICardArithmeticReportModel?) {
        data?.let{
            // Only a show flag of exactly 1 reveals the section. Any other value, like null data,
            // changes nothing, so the views keep whatever visibility the layout or an earlier call
            // gave them.
            if (it.show == 1) {
                fragment.requireBinding().llReportDayArithmetic.visibility = View.VISIBLE
                fragment.requireBinding().llReportDayArithmeticContainer.visibility = View.VISIBLE
                fragment.requireBinding().tvReportArithmeticTotal.setText(it.totalCount.toString())
                fragment.requireBinding().tvReportArithmeticRight.setText(it.rightCount.toString())
                fragment.requireBinding().tvReportArithmeticSeries.setText(
                    it.serialRightCount.toString()
                )
                fragment.requireBinding().tvReportArithmeticErr.setText(it.errCount.toString())
            }
        } ?: kotlin.run {
            return@invoke
        }
    }
}

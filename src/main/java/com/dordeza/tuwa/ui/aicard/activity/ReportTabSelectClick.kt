/*
 * Click handler that moves the report's view pager to its first page, whichever view was clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.AiCardReportBinding

class ReportTabSelectClick(private val act: STAICardReportAct) : (View) -> Unit {
    override fun invoke(it: View) {
        with(act) {
            (getBinding() as AiCardReportBinding).vpStudyReport.setCurrentItem(0)
        }
    }

}

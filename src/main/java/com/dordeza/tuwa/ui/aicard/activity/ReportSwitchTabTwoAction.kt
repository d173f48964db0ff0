/*
 * Click handler that moves the study report pager to item index 2, counting from zero.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class ReportSwitchTabTwoAction(
    private val activity: STAICardReportAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding.vpStudyReport.setCurrentItem(2)
    }

}

/*
 * Click handler that moves the study report pager to item index 1, counting from zero.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class ReportSwitchTabOneAction(
    private val activity: STAICardReportAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding.vpStudyReport.setCurrentItem(1)
    }

}

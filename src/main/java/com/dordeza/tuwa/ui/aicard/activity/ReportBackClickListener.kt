/*
 * Closes the report activity when the attached view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class ReportBackClickListener(private val act: STAICardReportAct) : (View) -> Unit {

    override fun invoke(it: View) {
        act.finish()
    }
}

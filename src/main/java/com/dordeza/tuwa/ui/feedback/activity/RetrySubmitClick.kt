/*
 * Dialog button callback used by the failure alert: it closes that alert first, then starts the
 * feedback submission again.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

// 重新提交
internal class RetrySubmitClick(private val activity: STFeedbackAct) :
    Function1<NormalAlertDialog, Unit> {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        STFeedbackAct.submitFeedback(activity)
    }
}

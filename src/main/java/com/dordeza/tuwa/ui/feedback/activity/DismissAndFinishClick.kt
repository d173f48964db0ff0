/*
 * Dialog button callback that closes the alert first and then finishes the feedback activity it
 * was built with.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

// 退出
internal class DismissAndFinishClick(private val activity: STFeedbackAct) :
    Function1<NormalAlertDialog, Unit> {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.finish()
    }
}

/*
 * Dialog handler that dismisses the alert and then finishes the edit-plan activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class DismissAndFinishLambda(private val activity: STAICardEditPlanAct) :
    (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.finish()
    }
}

/*
 * Dismisses whatever NormalAlertDialog it is invoked with, as one shared instance used as a dialog
 * button handler.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object AlertDismissCallback : Function1<NormalAlertDialog, Unit> {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}

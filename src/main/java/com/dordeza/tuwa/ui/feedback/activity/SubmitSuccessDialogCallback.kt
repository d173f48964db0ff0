/*
 * Closes the success dialog, then finishes the after-sale activity, so confirming success leaves
 * the screen.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class SubmitSuccessDialogCallback(private val activity: STAfterSaleAct) : Function1<NormalAlertDialog, Unit> {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.finish()
    }
}

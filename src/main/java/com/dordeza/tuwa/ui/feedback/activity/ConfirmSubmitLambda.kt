/*
 * Confirm action for a dialog: it first dismisses the given NormalAlertDialog, then runs
 * STAfterSaleAct.submitAfterSale for the held activity.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal class ConfirmSubmitLambda(private val act: STAfterSaleAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        STAfterSaleAct.submitAfterSale(act)
    }
}

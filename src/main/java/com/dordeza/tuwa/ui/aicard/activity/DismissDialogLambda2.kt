/*
 * Dialog callback that only dismisses the alert dialog passed to it.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissDialogLambda2 : (NormalAlertDialog) -> Unit {
    override fun invoke(p1: NormalAlertDialog) {
        p1.dismissDialog()
    }
}

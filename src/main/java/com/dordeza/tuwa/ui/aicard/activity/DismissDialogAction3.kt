/*
 * Stateless dialog action that only dismisses the dialog it is given, with no other effect.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissDialogAction3 : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}

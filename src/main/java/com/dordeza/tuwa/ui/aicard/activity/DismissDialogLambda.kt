/*
 * Stateless shared dialog handler whose only action is dismissing the given alert.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissDialogLambda : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}

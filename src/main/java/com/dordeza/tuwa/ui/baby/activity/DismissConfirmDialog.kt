/*
 * Stateless singleton callback whose only effect is to dismiss the given NormalAlertDialog.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissConfirmDialog : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

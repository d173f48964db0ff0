/*
 * Function object that closes the given alert dialog by calling its dismissDialog method.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

/** Dismiss a plain alert dialog. */
object AlertDismissClick : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}

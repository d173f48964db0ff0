/*
 * Stateless dialog callback that only dismisses the NormalAlertDialog passed to it, with no other
 * effect.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DeleteFailDialogDismiss : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

/*
 * Stateless dialog callback that dismisses the given alert dialog and does nothing else.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissNoticeLambda : (NormalAlertDialog) -> Unit {
    override fun invoke(p1: NormalAlertDialog) {
        p1.dismissDialog()
    }
}

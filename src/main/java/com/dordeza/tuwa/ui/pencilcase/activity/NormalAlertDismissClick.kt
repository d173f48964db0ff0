/*
 * Dialog button callback that only dismisses the alert it is given and does nothing else.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object NormalAlertDismissClick: (NormalAlertDialog) -> Unit{
    override fun invoke(p1: NormalAlertDialog) {
        p1.dismissDialog()
    }
}

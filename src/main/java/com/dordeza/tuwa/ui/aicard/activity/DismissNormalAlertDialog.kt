/*
 * Dialog button action that only dismisses the given alert dialog and does nothing else.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal object DismissNormalAlertDialog : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}

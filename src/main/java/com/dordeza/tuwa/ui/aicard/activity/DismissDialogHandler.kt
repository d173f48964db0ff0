/*
 * Shared callback that closes whichever NormalAlertDialog it is handed, and does nothing else.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissDialogHandler : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

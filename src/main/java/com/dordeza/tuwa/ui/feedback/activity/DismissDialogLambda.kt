/*
 * Dialog action that only dismisses the NormalAlertDialog passed to it and does nothing else.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal class DismissDialogLambda : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

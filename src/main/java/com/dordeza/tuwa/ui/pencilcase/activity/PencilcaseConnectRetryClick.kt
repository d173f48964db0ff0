/*
 * Retry-button callback: dismisses the failed-add dialog and calls submitBinding on the connect
 * screen again.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class PencilcaseConnectRetryClick(private val activity: PencilcaseConnectActivity) : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        activity.submitBinding()
    }
}

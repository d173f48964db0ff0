/*
 * Dialog callback that dismisses the given NormalAlertDialog and then finishes the owning
 * PencilcaseConnectActivity.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class PencilcaseConnectDialogConfirm(private val activity: PencilcaseConnectActivity) :
    (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        activity.finish()
    }
}

/*
 * Confirm callback for deletion: dismisses the alert, then has PencilcaseInfoActivity unbind the
 * device for this screen.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class PencilcaseInfoDeleteConfirm(private val activity: PencilcaseInfoActivity) : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        PencilcaseInfoActivity.unbindDevice(activity)
    }
}

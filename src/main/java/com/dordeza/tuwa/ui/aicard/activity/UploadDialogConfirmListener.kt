/*
 * Confirms the alert dialog in the e-book upload activity by dismissing it and then calling the
 * activity's exitPage, in that order.
 */
package com.dordeza.tuwa.ui.aicard.activity

/**
 * Upload dialog confirm listener.
 */
class UploadDialogConfirmListener(private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookUploadAct) : (com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog) -> Unit {
    override fun invoke(dialog: com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog) {
        dialog.dismissDialog()
        activity.exitPage()
    }
}

/*
 * Dialog action that dismisses the dialog and then leaves the upload page through the activity's
 * exitPage.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal class EBookUploadDismissHandler(private val act: STAICardCustomEBookUploadAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        act.exitPage()
    }
}

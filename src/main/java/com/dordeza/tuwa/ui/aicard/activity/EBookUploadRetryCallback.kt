/*
 * Dialog callback that dismisses the dialog before calling the upload activity's exitPage to leave
 * the page.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class EBookUploadRetryCallback(private val activity: STAICardCustomEBookUploadAct) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.exitPage()
    }
}

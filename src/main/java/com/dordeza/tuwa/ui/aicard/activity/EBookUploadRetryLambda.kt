/*
 * Dialog callback that dismisses the dialog first and then asks the upload activity to leave the
 * page.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class EBookUploadRetryLambda(private val act: STAICardCustomEBookUploadAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(p1: NormalAlertDialog) {
        p1.dismissDialog()
        act.exitPage()
    }
}

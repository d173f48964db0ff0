/*
 * Dialog callback that dismisses the dialog first and then finishes the book edit activity, so the
 * screen closes too.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class BookEditDismissCallback(private val activity: STAICardCustomBookEditAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.finish()
    }

}

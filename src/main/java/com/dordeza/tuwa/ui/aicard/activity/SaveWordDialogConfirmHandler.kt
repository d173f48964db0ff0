/*
 * Confirm callback for an alert: it closes the dialog first and then asks the word-saving activity
 * to save the book.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class SaveWordDialogConfirmHandler(private val activity: STAICardCustomBookSaveWordAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        activity.saveBook()
    }
}

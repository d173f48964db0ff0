/*
 * Confirm handler for a NormalAlertDialog that dismisses the dialog and then has the activity save
 * the book.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal class SaveWordDialogConfirmAction(
    private val activity: STAICardCustomBookSaveWordAct
) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.saveBook()
    }

}

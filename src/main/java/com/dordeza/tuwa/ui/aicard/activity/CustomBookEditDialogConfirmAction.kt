/*
 * Confirm handler for a NormalAlertDialog that dismisses the dialog first and then has the owning
 * edit activity submit the word book.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

internal class CustomBookEditDialogConfirmAction(
    private val activity: STAICardCustomBookEditAct
) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.submitWordBook()
    }

}

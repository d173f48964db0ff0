/*
 * Dialog confirm handler that dismisses the dialog and then opens the order screen, sending the
 * user from the book detail screen to ordering.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.order.activity.STOrderAct

internal class SystemBookDetailOrderAction(
    private val activity: STAICardSystemBookDetailAct
) : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        activity.startActivity(STOrderAct::class.java)
    }

}

/*
 * Stateless singleton callback that dismisses the NormalAlertDialog it receives and does nothing
 * more.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissGradeDialog : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

/*
 * Stateless singleton callback whose invocation simply dismisses the NormalAlertDialog passed in.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object DismissInfoDialog : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
    }
}

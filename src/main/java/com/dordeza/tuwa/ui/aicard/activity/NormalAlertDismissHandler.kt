/*
 * Dismisses the NormalAlertDialog it is given; as an object, one instance serves every caller.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

object NormalAlertDismissHandler : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {

        it.dismissDialog()
    }
}

/*
 * Closes the dialog, then finishes the baby choose page it was built with.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

class FinishActivityLambda(val activity: STBabyChooseAct) : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        activity.finish()
    }
}

/*
 * Closes the dialog, then binds the adapter's selected baby; with no baby selected the !! throws.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct.Companion.bindBaby

class BindBabyLambda(val act: STBabyChooseAct) : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        act.bindBaby(act.adapter.selectedBaby!!)
    }
}

/*
 * Closes the dialog, shows the loading HUD and asks the view model to delete the page's baby by
 * id.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.basic.utils.hud.STHUD

class DeleteBabyLambda(val activity: STBabyInfoAct) : (NormalAlertDialog) -> Unit {

    override fun invoke(it: NormalAlertDialog) {
        it.dismissDialog()
        STHUD.showLoading()
        activity.viewModel.deleteBaby(activity.baby.id)
    }
}

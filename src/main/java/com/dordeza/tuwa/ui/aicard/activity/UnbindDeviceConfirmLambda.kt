/*
 * Confirm action of the unbind dialog: it closes the dialog and shows loading. It then launches
 * the unbind request for the current card's rid on the baby view model and sends errors to its
 * unbind error handler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import com.dordeza.tuwa.ui.baby.viewmodel.unbindDeviceRequest
import com.dordeza.tuwa.ui.baby.viewmodel.onUnbindDeviceError

class UnbindDeviceConfirmLambda(private val act: STAICardInfoAct) : (NormalAlertDialog) -> Unit {
    override fun invoke(p1: NormalAlertDialog) {
        p1.dismissDialog()
        val vm = act.viewModel as BabyViewModel
        STHUD.showLoading()
        // If the current card is null, this throws before any request is launched.
        val currentAICard: STMyDeviceModel = store.AICardSession.currentAICard!!
        vm.launch(block = { vm.unbindDeviceRequest(currentAICard.rid) }, error = { vm.onUnbindDeviceError(it) })
    }
}

/*
 * Confirm step for unbinding: it dismisses the dialog, shows loading, then sends the unbind
 * request for the current AI card's rid through the view model's request helper. Errors are routed
 * to onUnbindDeviceError.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.request
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.viewmodel.unbindDeviceRequest
import com.dordeza.tuwa.ui.baby.viewmodel.onUnbindDeviceError
import store.AICardSession

class UnbindConfirmCallback(private val activity: STAICardInfoAct) : (NormalAlertDialog) -> Unit {

    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        STHUD.showLoading()
        val viewModel = activity.viewModel
        // currentAICard must be set before this runs, because the !! throws on null.
        val rid = AICardSession.currentAICard!!.rid
        viewModel.request(
            { viewModel.unbindDeviceRequest(rid) }, { viewModel.onUnbindDeviceError(it) }
        )
    }
}

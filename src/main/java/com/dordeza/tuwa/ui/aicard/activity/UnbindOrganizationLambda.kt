/*
 * Confirm handler that dismisses the alert, disables the status button and shows loading. It then
 * launches UnbindOrganizationAction for AICardSession's current card on CardListViewModel, with
 * ResetUnbindResultOnErrorAction as the second argument.
 */
package com.dordeza.tuwa.ui.aicard.activity

import app.binding.AicardOrganizationInfoBinding
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.CardListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ResetUnbindResultOnErrorAction
import com.dordeza.tuwa.ui.aicard.viewmodel.UnbindOrganizationAction
import store.AICardSession

class UnbindOrganizationLambda(private val activity: STAICardOrganizationInfoAct) :
    (NormalAlertDialog) -> Unit {
    override fun invoke(alert: NormalAlertDialog) {
        alert.dismissDialog()
        (activity.binding as AicardOrganizationInfoBinding).btnStatus.isEnabled = false
        STHUD.showLoading()
        val viewModel = activity.viewModel as CardListViewModel
        val card = AICardSession.currentAICard
        // With no current card nothing launches and loading is hidden here, but the button stays
        // disabled.
        if (card != null) {
            viewModel.launch(
                UnbindOrganizationAction(viewModel, card),
                ResetUnbindResultOnErrorAction(viewModel)
            )
        } else STHUD.hideLoading()
    }
}

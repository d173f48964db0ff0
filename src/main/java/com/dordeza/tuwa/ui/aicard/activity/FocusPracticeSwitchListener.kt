/*
 * Handles the focus-practice switch: the checked value is written into deleteState's setting, and
 * only if that setting exists is loading shown and an update for the current card, the detail
 * model's id and the setting launched with an error handler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearResultOnErrorHandler
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateFocusPracticeSettingLambda
import store.AICardStore
import store.AICardSession

class FocusPracticeSwitchListener(private val act: STAICardFunctionFocusAct) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        act.viewModel.deleteState.value?.setOpenFocusPractice(isChecked)
        val setting = act.viewModel.deleteState.value
        if (setting != null) {
            STHUD.showLoading()
            val vm = act.viewModel
            // detailModel must be non-null here, or the !! throws.
            val id = act.detailModel!!.id
            // Save the focus practice setting for the current card, if any
            val card = AICardSession.currentAICard
            if (card != null) {
                vm.launch(
                    UpdateFocusPracticeSettingLambda(vm, card, id, setting),
                    ClearResultOnErrorHandler(vm)
                )
            } else STHUD.hideLoading()
        }
    }
}

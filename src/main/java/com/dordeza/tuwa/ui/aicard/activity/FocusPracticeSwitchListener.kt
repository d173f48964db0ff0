package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.FocusPracticeSaveBlock
import com.dordeza.tuwa.ui.aicard.viewmodel.FocusPracticeSaveErrorBlock
import store.AICardStore

class FocusPracticeSwitchListener(private val act: STAICardFunctionFocusAct) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // The toggle is written into the live setting before it is read back, so the save sends
        // the new value. If the setting is null, nothing is saved.
        act.viewModel().focusPracticeSetting.value?.openFocusPractice = isChecked
        val setting = act.viewModel().focusPracticeSetting.value
        if (setting != null) {
            STHUD.showLoading()
            val vm = act.viewModel()
            // functionDetail() must be non-null here, or the !! throws.
            val id = act.functionDetail()!!.id
            // Save the focus practice setting for the current card, if any
            val card = AICardStore.currentCard
            if (card != null) {
                vm.launchRequest(
                    FocusPracticeSaveBlock(vm, card, id, setting, null),
                    FocusPracticeSaveErrorBlock(vm, null)
                )
            }
        }
    }
}

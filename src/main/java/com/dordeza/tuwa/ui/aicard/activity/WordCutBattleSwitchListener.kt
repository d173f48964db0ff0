/*
 * Stores the battle switch state in errorState, if set, then saves word-cut settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

class WordCutBattleSwitchListener(private val act: STAICardFunctionWordCutAct) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        act.viewModel.errorState.value?.setOpenWordCutBattle(isChecked)
        act.saveWordCutSetting()
    }
}

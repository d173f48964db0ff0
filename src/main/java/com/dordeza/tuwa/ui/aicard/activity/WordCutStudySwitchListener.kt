/*
 * Stores the study switch state in errorState, if set, then saves word-cut settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

class WordCutStudySwitchListener(private val act: STAICardFunctionWordCutAct) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        act.viewModel.errorState.value?.setOpenWordCutStudy(isChecked)
        act.saveWordCutSetting()
    }
}

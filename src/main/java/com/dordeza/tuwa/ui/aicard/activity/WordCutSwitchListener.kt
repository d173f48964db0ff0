/*
 * Switch callback that copies the new on/off state into the word-cut model, if one is loaded, and
 * then saves the setting.
 */
package com.dordeza.tuwa.ui.aicard.activity

internal class WordCutSwitchListener(
    private val activity: STAICardFunctionWordCutAct
) : (Boolean) -> Unit {

    override fun invoke(isOpen: Boolean) {
        val data = activity.viewModel.errorState.d()
        // When no model is loaded the flag is not set, but the save below still runs.
        data?.let {
            it.setOpenWordCut(isOpen)
        }
        activity.saveWordCutSetting()
    }

}

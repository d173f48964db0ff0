/*
 * Switch handler for arithmetic battle: it casts the shareState result to the practice setting
 * model, writes the checked value through setOpenArithmeticBattle, then asks the activity to
 * submit its settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel

class ArithmeticBattleSwitchCallback(private val activity: STAICardFunctionArithmeticAct) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val setting = activity.viewModel.shareState.d() as STAICardFunctionOralArithmeticPracticeSettingModel?
        setting?.setOpenArithmeticBattle(checked)
        // Submission runs even when the cast value is null and nothing was written above.
        activity.submitSettings()
    }
}

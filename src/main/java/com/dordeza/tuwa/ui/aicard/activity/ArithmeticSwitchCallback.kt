/*
 * Switch handler for arithmetic: it casts the shareState result to the practice setting model,
 * writes the checked value through setOpenArithmetic, then asks the activity to submit its
 * settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel

class ArithmeticSwitchCallback(private val activity: STAICardFunctionArithmeticAct) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val setting = activity.viewModel.shareState.d() as STAICardFunctionOralArithmeticPracticeSettingModel?
        setting?.setOpenArithmetic(checked)
        // Submission runs even when the cast value is null and nothing was written above.
        activity.submitSettings()
    }

}

/*
 * Switch handler that writes the interest-mode flag into the current theme settings when present,
 * then always saves them via the activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel

internal class ThemeInterestModeSwitchCallback(private val act: STAICardFunctionThemeAct) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        (act.viewModel.exportState.value as STAICardFunctionThemeSettingModel?)?.setOpenThemeInterestMode(result)
        act.saveThemeSetting()
    }
}

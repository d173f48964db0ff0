/*
 * Switch handler that writes the game recreation flag into the game setting cast from dataState,
 * when it is present, then saves through the activity class's saveGameSetting.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionGameSettingModel

class GameRecreationSwitchCallback(private val activity: STAICardFunctionGameAct) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val setting =
            activity.viewModel.dataState.d() as STAICardFunctionGameSettingModel?
        setting?.setOpenGameRecreation(checked)
        STAICardFunctionGameAct.saveGameSetting(activity)
    }
}

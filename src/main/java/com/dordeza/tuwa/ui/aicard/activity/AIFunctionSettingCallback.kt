/*
 * Hides the loading indicator once the AI settings arrive, then shows the error view or the AI
 * switch, based on the view model's loadingState value.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionAISettingModel

/**
 * AI功能 获取设置信息回调
 * @param activity STAICardFunctionAIAct 窗口对象
 * 获取机器AI功能设置数据
 */
internal class AIFunctionSettingCallback(private val activity: STAICardFunctionAIAct): (STAICardFunctionAISettingModel?) -> Unit {
    override fun invoke(it: STAICardFunctionAISettingModel?) {
        STHUD.hideLoading()
        val setting = activity.viewModel.loadingState.value
        // With no setting, the error view is shown and the switch keeps its current visibility.
        if (setting == null) {
            activity.binding.clErrorView.visibility = View.VISIBLE
        } else {
            activity.binding.clErrorView.visibility = View.GONE
            activity.binding.switchAi.visibility = View.VISIBLE
            activity.binding.switchAi.setSwitch(setting.isOpenAI())
        }
    }
}

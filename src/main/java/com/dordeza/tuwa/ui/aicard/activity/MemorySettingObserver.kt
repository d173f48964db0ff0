/*
 * Hides the loading HUD once memory practice settings are delivered. It then shows either the
 * error layout or the memory switch, set from the stored settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel

/**
 * 获取到记忆练习设置
 */
internal class MemorySettingObserver(private val owner: STAICardFunctionMemoryAct) :
        (STAICardFunctionMemoryPracticeSettingModel?) -> Unit {
    override fun invoke(it: STAICardFunctionMemoryPracticeSettingModel?) {
        owner.run {
            STHUD.hideLoading()
            // The delivered argument is not read here. The decision comes from
            // viewModel.saveState, so a null there shows the error layout whatever value arrived.
            val settingModel = viewModel.saveState.value
            if (null == settingModel) {
                binding.errorLayout.visibility = View.VISIBLE
            } else {
                binding.errorLayout.visibility = View.GONE
                // The switch mirrors isOpenMemoryPractice() from the stored settings.
                binding.memoryStatusSwitch.setSwitch(settingModel.isOpenMemoryPractice())
            }
        }
    }
}

/*
 * Fills the game settings screen of STAICardFunctionGameAct after the load finishes. It hides the
 * loading indicator, then either shows the error view or sets both switches and their labels.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.AicardFunctionGameBinding
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionGameSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

/**
 * 游戏设置数据监听器
 * 作用：读取TemplateListViewModel中的游戏设置，更新开关状态、标题文本；无数据时显示错误视图
 */
class GameSettingObserver(private val act: STAICardFunctionGameAct) : (STAICardFunctionGameSettingModel?) -> Unit {
    override fun invoke(model: STAICardFunctionGameSettingModel?) {
        STHUD.hideLoading()
        // The model argument is not read, since the views follow
        // TemplateListViewModel.dataState.d(), and a null there shows the error view.
        act.getViewModel<TemplateListViewModel>().dataState.d()?.let {
            act.getBinding<AicardFunctionGameBinding>().clErrorView.visibility = View.GONE
            act.getBinding<AicardFunctionGameBinding>().switchGameStatus.setSwitch(it.isOpenGame())
            act.getBinding<AicardFunctionGameBinding>().switchGameRecreationStatus.setSwitch(it.isOpenGameRecreation())

            // Switch labels come from the settings titles and are set after the on/off state.
            act.getBinding<AicardFunctionGameBinding>().switchGameStatus.setText(it.gameStatusTitle)
            act.getBinding<AicardFunctionGameBinding>().switchGameRecreationStatus.setText(it.gameRecreationStatusTitle)
        } ?: let {
            act.getBinding<AicardFunctionGameBinding>().clErrorView.visibility = View.VISIBLE
        }
    }
}

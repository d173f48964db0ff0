/*
 * Shows the word-cut settings after a load by hiding loading and reading a model from the view
 * model's errorState. A null model shows the error view; otherwise it hides that view and sets the
 * word-cut, study and battle switches from the model.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import app.binding.AicardFunctionWordCutBinding

class WordCutSettingsRenderer(private val act: STAICardFunctionWordCutAct) : (STAICardFunctionWordCutSettingModel?) -> Unit {
    override fun invoke(it: STAICardFunctionWordCutSettingModel?) {
        STHUD.hideLoading()
        val model = (act.viewModel as TemplateListViewModel).errorState.d()
        with(act) {
            // A null model only shows the error view, so the three switches keep their previous
            // states.
            if (model == null) {
                binding.clErrorView.visibility = View.VISIBLE
            } else {
                binding.apply {
                    clErrorView.visibility = View.GONE
                    switchWordCutStatus.setSwitch(model.isOpenWordCut())
                    switchStudyStatus.setSwitch(model.isOpenWordCutStudy())
                    switchBattleStatus.setSwitch(model.isOpenWordCutBattle())
                }
            }
        }
    }

}

/*
 * Handles the AI on/off switch by writing the new value into the view model's current model. Then,
 * if a card is bound, it sends the setting through launchRequest with the card, the intent's
 * detail id and that model.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearFieldOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateAISettingCoroutine
import store.AICardSession

class FunctionAiSwitchCallback(private val act: STAICardFunctionAIAct) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        (act.viewModel as TemplateListViewModel).loadingState.d()?.apply {
            setOpenAI(it)
        }
        (act.viewModel as TemplateListViewModel).loadingState.d()?.let { model ->
            STHUD.showLoading()
            val viewModel = act.viewModel as TemplateListViewModel
            // This throws if the activity's intent carries no detail.
            val id = act.getDetailFromIntent()!!.id
            // Only send the setting when a card is bound
            AICardSession.currentAICard?.let { card ->
                viewModel.launchRequest(
                    UpdateAISettingCoroutine(viewModel, card, id, model),
                    ClearFieldOnErrorLambda(viewModel)
                )
            } ?: STHUD.hideLoading()
        }
    }

}

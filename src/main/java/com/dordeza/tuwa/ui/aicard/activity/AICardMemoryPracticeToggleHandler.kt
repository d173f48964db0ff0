/*
 * Handles the memory practice switch. It writes the new on/off value into the setting held in the
 * view model's saveState. If that state is a memory practice setting, it shows the loader and
 * launches UpdateMemoryPracticeSettingAction for the current card and the detail model's id, with
 * ClearResultOnError handling failure.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionMemoryPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearResultOnError
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateMemoryPracticeSettingAction
import session.STAICardSession

class AICardMemoryPracticeToggleHandler(private val act: STAICardFunctionMemoryAct) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (act.viewModel as TemplateListViewModel).apply {
            (act.viewModel as TemplateListViewModel).saveState.value.let {
                (it as STAICardFunctionMemoryPracticeSettingModel?)?.setOpenMemoryPractice(p1)

                (act.viewModel as TemplateListViewModel).saveState.value.let {
                    if (it is STAICardFunctionMemoryPracticeSettingModel) {
                        STHUD.showLoading()
                        val viewModel = act.viewModel as TemplateListViewModel
                        // detailModel must be non-null here, because the loader is already showing
                        // when this line runs.
                        val id = act.detailModel!!.id
                        val card = STAICardSession.currentAICard
                        // With no current card, no request is launched and the loader closes.
                        if (card != null) {
                            viewModel.launch(
                                UpdateMemoryPracticeSettingAction(viewModel, card, id, it),
                                ClearResultOnError(viewModel)
                            )
                        } else STHUD.hideLoading()
                    }
                }
            }
        }
    }
}

/*
 * Toggles one arithmetic question type in the shared practice settings, then submits the settings
 * through the activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

class ArithmeticTypeToggleLambda(private val act: STAICardFunctionArithmeticAct) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val vm = act.viewModel as TemplateListViewModel
        val model: STAICardFunctionOralArithmeticPracticeSettingModel? = vm.shareState.value
        // While the settings value is still null, nothing is toggled or submitted.
        if (model == null) return
        val list = model.getSelectedArithmeticTypeList()
        if (list.contains(p1)) {
            // This handler refuses to remove the last selected type and shows a toast instead, so
            // one type stays selected. For example, with the list [2] and p1 equal to 2, the list
            // stays [2] and nothing is submitted.
            if (list.size == 1) {
                STHUD.showToast("至少选择一个题型")
                return
            }
            list.remove(p1)
        } else {
            list.add(p1)
        }
        // list is a copy parsed from arithmeticType, so it is written back.
        val vm_ = act.viewModel as TemplateListViewModel
        vm_.shareState.value?.setSelectedArithmeticTypeList(list)
        act.submitSettings()
    }
}

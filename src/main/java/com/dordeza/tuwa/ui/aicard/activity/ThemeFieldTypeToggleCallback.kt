/*
 * Toggles one question type in the theme's selected list. It removes the type if present and adds
 * it otherwise, then writes the list back and saves the theme setting.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

class ThemeFieldTypeToggleCallback(private val act: STAICardFunctionThemeAct) : (Int) -> Unit {
    override fun invoke(it: Int) {
        with(act) {
            (viewModel as TemplateListViewModel).exportState.d()?.run {
                var list = getSelectedThemeFieldTypeList()
                if (list.contains(it)) {
                    // This refuses to remove the last selected type: it shows a toast and returns
                    // from run without saving. With [1] selected, tapping 1 keeps [1]; with [1,
                    // 2], it leaves [2].
                    if (list.size == 1) {
                        STHUD.showToast("至少选择一个题型")
                        return@run
                    }
                    list.remove(it)
                } else {
                    list.add(it)
                }
                (act.viewModel as TemplateListViewModel).exportState.d()?.apply {
                    setSelectedThemeFieldTypeList(list)
                }
                act.saveThemeSetting()
            }
        }
    }

}

/*
 * Wheel listener that turns the first picked option into a day count, stores it in the theme
 * settings and saves them through the activity. Mode 0 writes the feed day count, and any other
 * mode writes the field day count.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import picker.WheelSelectListener
import planwidget.PickerItem
import planwidget.PickerOption

class ThemeDayCountPicker(val items: Array<PickerOption>, val themeAct: STAICardFunctionThemeAct, val itemValues: Array<Int>, val mode: Int) : WheelSelectListener {
    override fun onOptionSelected(p1: PickerItem, p2: PickerItem, p3: PickerItem, p4: PickerItem, p5: PickerItem) {
        when (mode) {
            // mode 0 sets the feed day count
            0 -> {
                // items and itemValues are parallel arrays, so if p1 is items[2], the count is
                // itemValues[2]. An option not found in items gives index -1, and that index fails
                // on itemValues.
                val index = items.indexOf(p1 as PickerOption)
                val count = itemValues[index]
                val setting: STAICardFunctionThemeSettingModel? = (themeAct.viewModel as TemplateListViewModel).exportState.value
                setting?.themeFeedDayCount = count
                // Saving runs even when the settings value is null and nothing was written.
                themeAct.saveThemeSetting()
            }
            // any other mode sets the field day count
            else -> {
                val index = items.indexOf(p1 as PickerOption)
                val count = itemValues[index]
                val setting: STAICardFunctionThemeSettingModel? = (themeAct.viewModel as TemplateListViewModel).exportState.value
                setting?.themeFieldDayCount = count
                themeAct.saveThemeSetting()
            }
        }
    }

}

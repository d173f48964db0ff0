/*
 * Writes a wheel picker choice into the theme settings model held by the activity's view model,
 * then asks the activity to save. Only the first picked item is used. Its position in items
 * becomes either a day count or a feed grade, depending on kind.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import planwidget.PickerItem
import planwidget.PickerOption
import picker.WheelSelectListener

class ThemePickerCallback internal constructor(
    val activity: STAICardFunctionThemeAct,
    val items: Array<PickerOption>,
    val kind: Int
) : WheelSelectListener {

    override fun onOptionSelected(
        param1: PickerItem,
        param2: PickerItem,
        param3: PickerItem,
        param4: PickerItem,
        param5: PickerItem
    ) {
        // Kind 0 sets the day count, and every other value is treated as the feed grade.
        when (kind) {
            0 -> {
                items.indexOf(param1 as PickerOption).let {
                    // indexOf is zero-based, so the first option stores 1 day and index 2 stores
                    // 3. A choice not found in items gives -1 and stores 0.
                    val dayCount = it + 1
                    model()?.themeInterestModeDayCount = dayCount
                    activity.saveThemeSetting()
                }
            }
            else -> {
                //Feed Grade
                items.indexOf(param1 as PickerOption).let {
                    // The grade stores the raw index, so the first option is grade 0.
                    model()?.themeFeedGrade = it
                    activity.saveThemeSetting()
                }
            }
        }
    }

    /**
     * Casts the exported state. If it is null, the safe calls above skip the assignment, but
     * saveThemeSetting still runs.
     */
    private fun model(): STAICardFunctionThemeSettingModel? {
        return activity.viewModel.exportState.value as STAICardFunctionThemeSettingModel?
    }
}

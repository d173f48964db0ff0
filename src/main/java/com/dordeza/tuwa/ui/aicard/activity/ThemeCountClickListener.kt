/*
 * Click handler that opens a picker of counts from 1 to 10 and preselects the current
 * themeInterestModeDayCount.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import planwidget.PickerItem
import planwidget.PickerOption
import picker.OptionPickerDialog

class ThemeCountClickListener(private val activity: STAICardFunctionThemeAct) : (View) -> Unit {
    override fun invoke(v: View) {
        val model = activity.viewModel.exportState.value
        model ?: return
        val option = arrayOf<PickerOption>(
            PickerOption("1次"), PickerOption("2次"), PickerOption("3次"),
            PickerOption("4次"), PickerOption("5次"), PickerOption("6次"),
            PickerOption("7次"), PickerOption("8次"), PickerOption("9次"),
            PickerOption("10次")
        )
        val pickerView = OptionPickerDialog(activity).apply {
            show()
            setTitle("")
            setCancelText(activity.getString(R.string.cancel))
            // ThemePickerCallback receives the option array and 0 as its last argument, where the
            // daily-count listener passes 1 to its picker.
            setConfirmButton(activity.getString(R.string.confirm), ThemePickerCallback(activity, option, 0))
            setOptions(option, null)
        }

        // Count n maps to row n-1, so 3 selects row 2, while counts above 10 leave the picker's
        // own default row.
        if (model.themeInterestModeDayCount - 1 < 10) {
            pickerView.setSelectedIndex(model.themeInterestModeDayCount - 1)
        }
    }
}

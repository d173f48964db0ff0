/*
 * Click handler that opens a picker of daily question counts and preselects the count stored in
 * exportState.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import kotlin.math.max
import kotlin.math.min
import planwidget.PickerItem
import planwidget.PickerOption
import picker.OptionPickerDialog

class FieldCountClickListener(private val activity: STAICardFunctionThemeAct) :
    (View) -> Unit {
    override fun invoke(v: View) {
        // Each value lines up by index with the seven labels below, and both arrays go to
        // ThemeDayCountPicker.
        val days = arrayOf(5, 10, 20, 30, 40, 50, 60)
        val model = activity.viewModel.exportState.value
        // No picker opens while exportState has no value.
        model ?: return
        val option = arrayOf<PickerOption>(
            PickerOption("每日5题"), PickerOption("每日10题"), PickerOption("每日20题"),
            PickerOption("每日30题"), PickerOption("每日40题"), PickerOption("每日50题"),
            PickerOption("每日60题")
        )

        val pickerView = OptionPickerDialog(activity).apply {
            show()
            setTitle("")
            setCancelText(activity.getString(R.string.cancel))
            setConfirmButton(activity.getString(R.string.confirm), ThemeDayCountPicker(option, activity, days, 1))
            setOptions(option, null)
        }


        // indexOf returns -1 for a count not in days, and max lifts that to 0; so 25 selects the
        // first row and 30 selects row 3.
        pickerView.setSelectedIndex(
            min(
                max(
                    days.indexOf(model.themeFieldDayCount),
                    0
                ), 6
            )
        )
    }
}

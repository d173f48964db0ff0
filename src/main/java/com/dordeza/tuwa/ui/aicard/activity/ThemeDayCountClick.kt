/*
 * Opens a picker for the daily question count and preselects the value stored in the exported
 * theme state.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import picker.OptionPickerDialog
import planwidget.PickerOption
import kotlin.math.max
import kotlin.math.min

/**
 * 每天题目数量
 *
 */
internal class ThemeDayCountClick(private val activity: STAICardFunctionThemeAct): (View) -> Unit {
    override fun invoke(it: View) {
        // Without exported state, the dialog is not shown at all.
        val model = activity.viewModel.exportState.value ?: return
        val options = arrayOf(PickerOption("每天5题"),
                PickerOption("每天10题"),
                PickerOption("每天20题"),
                PickerOption("每天30题"),
                PickerOption("每天40题"),
                PickerOption("每天50题"),
                PickerOption("每天60题"))
        // Runs parallel to options: index i holds the count for option i.
        val dayCounts = arrayOf(5, 10, 20, 30, 40, 50, 60)
        val dialog = OptionPickerDialog(activity)
        dialog.show()
        dialog.setTitle("")
        dialog.setCancelText(activity.getString(R.string.cancel))
        dialog.setConfirmButton(activity.getString(R.string.confirm), ThemeDayCountPicker(options, activity, dayCounts, 0))
        dialog.setOptions(options, null)
        //选中定位
        var position = dayCounts.indexOf(model.themeFeedDayCount)
        // The index is clamped to 0..6; a stored count of 15 is not listed, so it gives -1 and
        // selects 5 per day.
        position = min(max(position, 0), 6)
        dialog.setSelectedIndex(position)
    }
}

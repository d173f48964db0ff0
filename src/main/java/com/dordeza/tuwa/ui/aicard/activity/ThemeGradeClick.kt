/*
 * Opens a grade picker with two school levels and preselects the stored theme grade when it fits.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import picker.OptionPickerDialog
import planwidget.PickerOption

/**
 * 选择年级
 *
 */
internal class ThemeGradeClick(private val activity: STAICardFunctionThemeAct): (View) -> Unit {
    override fun invoke(it: View) {
        val model = activity.viewModel.exportState.value ?: return
        val options = arrayOf(PickerOption("小学"), PickerOption("初中"))
        val dialog = OptionPickerDialog(activity)
        dialog.show()
        dialog.setTitle("")
        dialog.setCancelText(activity.getString(R.string.cancel))
        dialog.setConfirmButton(activity.getString(R.string.confirm), ThemePickerCallback(activity, options, 1))
        dialog.setOptions(options, null)
        //选中定位
        if (model.themeFeedGrade < 2) dialog.setSelectedIndex(model.themeFeedGrade)
    }
}

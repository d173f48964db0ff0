/*
 * Opens a picker of error limits from 1 to 9 times when the view is clicked. It reads the current
 * oral arithmetic setting from the shared state of the activity's TemplateListViewModel. The
 * confirm button hands the choice to ArithmeticLimitSelectedListener, along with the option array
 * and the value 1.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import picker.OptionPickerDialog
import planwidget.PickerOption

class AICardArithmeticErrLimitClickHandler(private val act: STAICardFunctionArithmeticAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        // A null state means no setting is loaded, and then no dialog opens.
        val model = (act.viewModel as TemplateListViewModel).shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel?
        if (model != null) {
            val selectItem = arrayOf(
                PickerOption("1次"),
                PickerOption("2次"),
                PickerOption("3次"),
                PickerOption("4次"),
                PickerOption("5次"),
                PickerOption("6次"),
                PickerOption("7次"),
                PickerOption("8次"),
                PickerOption("9次")
            )
            val dialog = OptionPickerDialog(act)
            dialog.show()
            dialog.setTitle("")
            dialog.setCancelText(act.getString(R.string.cancel))
            dialog.setConfirmButton(act.getString(R.string.confirm), ArithmeticLimitSelectedListener(act, selectItem, 1))
            dialog.setOptions(selectItem, null)
            // The stored limit is one-based, so a limit of 3 selects index 2; a limit of 10 or
            // more keeps the picker's default selection.
            if (model.arithmeticErrLimit - 1 < selectItem.size) {
                dialog.setSelectedIndex(model.arithmeticErrLimit - 1)
            }
        }
    }
}

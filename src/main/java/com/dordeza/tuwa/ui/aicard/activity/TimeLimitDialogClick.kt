/*
 * Shows a picker of time limits from 5 to 15 seconds and preselects the stored arithmetic time
 * limit. If the shared state has no value, the click does nothing.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import picker.OptionPickerDialog
import planwidget.PickerOption

/**
 * 点击时间限制
 */
internal class TimeLimitDialogClick(private val owner: STAICardFunctionArithmeticAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            viewModel.shareState.value?.let {
                // There are eleven options, and index i stands for i + 5 seconds.
                val items = arrayOf(PickerOption("5秒"),
                        PickerOption("6秒"),
                        PickerOption("7秒"),
                        PickerOption("8秒"),
                        PickerOption("9秒"),
                        PickerOption("10秒"),
                        PickerOption("11秒"),
                        PickerOption("12秒"),
                        PickerOption("13秒"),
                        PickerOption("14秒"),
                        PickerOption("15秒"))
                val timeLimit = OptionPickerDialog(owner)
                timeLimit.show()
                timeLimit.setTitle("")
                timeLimit.setCancelText(getString(R.string.cancel))
                timeLimit.setConfirmButton(getString(R.string.confirm),
                        ArithmeticLimitSelectedListener(owner, items, 0))
                timeLimit.setOptions(items, null)
                // The stored seconds are mapped to an index by subtracting 5. For example, 8 gives
                // index 3. A value of 20 gives 15, which is not below 11, so no option is
                // preselected.
                val target = it.arithmeticTimeLimit - 5
                if (target < items.size) {
                    timeLimit.setSelectedIndex(target)
                }
            }
        }
    }
}

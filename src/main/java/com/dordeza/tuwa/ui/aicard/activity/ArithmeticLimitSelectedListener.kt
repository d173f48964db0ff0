/*
 * Turns a wheel picker choice into an arithmetic limit: the index of the first picked item in
 * items is offset and stored in the shared state, as the time limit for type 0 and the error limit
 * otherwise, then settings are submitted.
 */
package com.dordeza.tuwa.ui.aicard.activity

import planwidget.PickerItem
import planwidget.PickerOption
import picker.WheelSelectListener

class ArithmeticLimitSelectedListener(
    private val act: STAICardFunctionArithmeticAct,
    private val items: Array<PickerOption>,
    private val type: Int
) : WheelSelectListener {

    override fun onOptionSelected(
        first: PickerItem,
        second: PickerItem,
        third: PickerItem,
        fourth: PickerItem,
        fifth: PickerItem
    ) {
        // If first is not in items, indexOf gives -1, so 4 or 0 is stored; submitSettings runs
        // even when shareState has no value.
        when (type) {
            0 -> {
                // Time limit options start at 5
                act.viewModel.shareState.value?.arithmeticTimeLimit = items.indexOf(first) + 5
                act.submitSettings()
            }
            else -> {
                // Error limit options start at 1
                act.viewModel.shareState.value?.arithmeticErrLimit = items.indexOf(first) + 1
                act.submitSettings()
            }
        }
    }
}

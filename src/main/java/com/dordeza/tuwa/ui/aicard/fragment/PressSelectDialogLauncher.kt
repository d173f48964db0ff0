/*
 * Opens a picker of the group's press names, preselecting the current press; confirming shows the
 * indicator and asks the view model to load books for the chosen press and group position p1.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel
import com.dordeza.tuwa.basic.utils.hud.STHUD
import picker.OptionPickerDialog
import planwidget.PickerOption

class PressSelectDialogLauncher(
    private val fragment: SystemBookFragment
) : (Int, STAICardSrcPressModel) -> Unit {
    override fun invoke(p1: Int, p2: STAICardSrcPressModel) {
        var DEFAULT_INDEX = 0
        // Options keep the order of p2.press, so a picker index is also an index into it; ids 5,
        // 8, 9 with current id 8 preselect 1, and no match keeps 0.
        val options = p2.press.mapIndexed { index, model ->
            if (p2.currentPressModel?.id == model.id) {
                DEFAULT_INDEX = index
            }
            PickerOption(model.name.toString())
        }.toTypedArray()
        OptionPickerDialog(fragment.requireContext()).apply {
            show()
            setTitle("")
            itemHeight = 45
            setCancelText(fragment.getString(R.string.cancel))
            setConfirmButton(fragment.getString(R.string.confirm)) { op, _, _, _, _ ->
                val index = options.indexOf(op as PickerOption)
                val clickPrees = p2.press[index]
                STHUD.showLoading()
                fragment.viewModel.loadBookList(p2, clickPrees, p1)
            }
            setOptions(options, null)
            setSelectedIndex(DEFAULT_INDEX)
        }
    }
}

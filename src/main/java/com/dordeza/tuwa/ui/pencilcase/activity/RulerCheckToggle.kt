package com.dordeza.tuwa.ui.pencilcase.activity

/** Store the ruler toggle on the model and notify the UI. */
class RulerCheckToggle(private val activity: PencilcaseCheckTimeActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.pencilcaseModel.rulerCheck = checked
        // Setting true again still notifies observers, so every toggle is signalled.
        activity.viewModel.checkChanged.value = true
    }
}

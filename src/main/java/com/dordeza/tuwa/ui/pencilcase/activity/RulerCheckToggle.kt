package com.dordeza.tuwa.ui.pencilcase.activity

/** Store the ruler toggle on the model. */
class RulerCheckToggle(private val activity: PencilcaseCheckTimeActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.pencilcaseModel.rulerCheck = checked
    }
}

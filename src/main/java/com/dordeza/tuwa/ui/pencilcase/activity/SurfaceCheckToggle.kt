package com.dordeza.tuwa.ui.pencilcase.activity

/** Store the surface toggle on the model. */
class SurfaceCheckToggle(private val activity: PencilcaseCheckTimeActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.pencilcaseModel.surfaceCheck = checked
    }
}

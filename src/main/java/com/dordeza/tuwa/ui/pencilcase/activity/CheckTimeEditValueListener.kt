package com.dordeza.tuwa.ui.pencilcase.activity

import planwidget.OnIntSelectedListener

/** Stores the selected value into the hour (type 0) or minute field. */
class CheckTimeEditValueListener(
    private val activity: PencilcaseCheckTimeEditActivity,
    private val fieldType: Int
) :
    OnIntSelectedListener {
    override fun onIntSelected(value: Int) {
        // Any fieldType other than 0 is treated as the minute field.
        if (fieldType == 0) {
            activity.selectedHour = value
        } else {
            activity.selectedMinute = value
        }
    }
}

/*
 * Handles a tap on the workday option: stores RepeatType.WorkDay on the edit activity and
 * highlights its tvWorkDay label.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import app.binding.PencilcaseCheckTimeEditBinding
import checktime.RepeatType

/**
 * 工作日点击事件
 */
class WorkDayClickListener(
    private val activity: PencilcaseCheckTimeEditActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.repeatType = RepeatType.WorkDay
        activity.highlightRepeatOption(activity.getBinding<PencilcaseCheckTimeEditBinding>().tvWorkDay)
    }
}

/*
 * Handles a tap on the WeekDay option: stores RepeatType.WeekDay on the edit activity and
 * highlights its tvWeekDay label.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import app.binding.PencilcaseCheckTimeEditBinding
import checktime.RepeatType

/**
 * WeekDay 选项点击事件
 */
class WeekDayClickListener(
    private val activity: PencilcaseCheckTimeEditActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.repeatType = RepeatType.WeekDay
        activity.highlightRepeatOption(activity.getBinding<PencilcaseCheckTimeEditBinding>().tvWeekDay)
    }
}

/*
 * Handles a tap on the every-day option: stores RepeatType.EveryDay on the edit activity and
 * highlights its tvEveryDay label.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import app.binding.PencilcaseCheckTimeEditBinding
import checktime.RepeatType

/**
 * 每天点击事件
 */
class EveryDayClickListener(
    private val activity: PencilcaseCheckTimeEditActivity
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        activity.repeatType = RepeatType.EveryDay
        activity.highlightRepeatOption(activity.getBinding<PencilcaseCheckTimeEditBinding>().tvEveryDay)
    }
}

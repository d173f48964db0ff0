/*
 * Click handler that closes the soft keyboard and opens a two-column year and month picker for the
 * baby's birthday. The confirm button passes the chosen values to a BabyInfoCallbacks bound to the
 * same activity.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import picker.OptionPickerDialog
import planwidget.PickerOption as WheelOption

import java.util.Calendar

class BirthdayPickerClick(
    private val activity: STBabyInfoAct
) : (android.view.View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            // Years from 1980 up to the current year, months 1 to 12
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val yearArray = mutableListOf<WheelOption>()
            // The range is inclusive, so the current year is the last entry and the list holds
            // currentYear - 1979 items, with index 0 being 1980.
            for (y in 1980..currentYear) {
                yearArray.add(WheelOption(y.toString()))
            }
            val monthArray = mutableListOf<WheelOption>()
            for (m in 1..12) {
                monthArray.add(WheelOption(m.toString()))
            }
            // show() runs before the title, buttons and options are set, so these setters act on a
            // dialog that is already visible.
            OptionPickerDialog(this).run {
                show()
                setTitle("")
                setCancelText(getString(R.string.cancel))
                setConfirmButton(getString(R.string.confirm), BabyInfoCallbacks(activity))
                // Every year gets the same plain 1 to 12 month column, and there is no day column.
                setOptions(yearArray.toTypedArray(), monthArray.toTypedArray())
            }
        }
    }
}

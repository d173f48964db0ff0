/*
 * Click handler that closes the soft keyboard and opens a one-column picker listing fourteen grade
 * labels taken from string resources. Confirming goes to a BabyInfoPickerCallback that holds the
 * same array and the selector value 0, where GenderPickerClick passes 1.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import picker.OptionPickerDialog
import planwidget.PickerOption as WheelOption

class GradePickerClick(
    private val activity: STBabyInfoAct
) : (android.view.View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            // Order matters: the picker reports a position in this array, so position 0 is
            // baby_grade_1 and position 13 is baby_grade_14. Inserting or reordering entries
            // changes which label a given position stands for.
            val grades = arrayOf(
                WheelOption(getString(R.string.baby_grade_1)),
                WheelOption(getString(R.string.baby_grade_2)),
                WheelOption(getString(R.string.baby_grade_3)),
                WheelOption(getString(R.string.baby_grade_4)),
                WheelOption(getString(R.string.baby_grade_5)),
                WheelOption(getString(R.string.baby_grade_6)),
                WheelOption(getString(R.string.baby_grade_7)),
                WheelOption(getString(R.string.baby_grade_8)),
                WheelOption(getString(R.string.baby_grade_9)),
                WheelOption(getString(R.string.baby_grade_10)),
                WheelOption(getString(R.string.baby_grade_11)),
                WheelOption(getString(R.string.baby_grade_12)),
                WheelOption(getString(R.string.baby_grade_13)),
                WheelOption(getString(R.string.baby_grade_14))
            )
            OptionPickerDialog(this).run {
                show()
                setTitle("")
                setCancelText(getString(R.string.cancel))
                // The callback gets the grades array itself, so it resolves the chosen index
                // against exactly these labels rather than a separate copy.
                setConfirmButton(
                    getString(R.string.confirm),
                    BabyInfoPickerCallback(activity, grades, 0)
                )
                // Passing null as the second column gives a picker with one wheel.
                setOptions(grades, null)
            }
        }
    }
}

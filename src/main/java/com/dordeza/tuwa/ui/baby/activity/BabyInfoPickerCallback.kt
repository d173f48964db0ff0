/*
 * Turns a single-wheel picker choice into a field on the activity's baby record by finding the
 * choice's position in the option array, then refreshes the matching text view.
 */
package com.dordeza.tuwa.ui.baby.activity

import picker.WheelSelectListener
import planwidget.PickerItem as WheelItem
import planwidget.PickerOption as WheelOption

/**
 * 年级(kind为0)或性别选择完成时回调
 */
internal class BabyInfoPickerCallback(
    val activity: STBabyInfoAct,
    val items: Array<WheelOption>,
    val kind: Int
) : WheelSelectListener {

    override fun onOptionSelected(
        zeroHome: WheelItem?,
        oneHome: WheelItem?,
        twoHome: WheelItem?,
        threeHome: WheelItem?,
        zfourHome: WheelItem?
    ) {
        val zero = zeroHome as WheelOption?

        with(activity) {
            when (kind) {
                0 -> {
                    // Stored values are 1-based positions found by equality, so the third option
                    // gives 3, and an option not in items gives indexOf -1 and so stores 0.
                    baby.grade = items.indexOf(zero) + 1
                    binding.tvBabyGrade.text = baby.gradeStr()
                }
                else -> {
                    baby.gender = items.indexOf(zero) + 1
                    binding.tvBabyGender.text = baby.genderStr()
                }
            }
        }
    }
}

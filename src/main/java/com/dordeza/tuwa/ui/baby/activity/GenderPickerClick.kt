/*
 * Click handler that closes the soft keyboard and opens a one-column picker with boy and girl
 * options. Confirming goes to a BabyInfoPickerCallback that receives the same options array and
 * the selector value 1.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import picker.OptionPickerDialog
import planwidget.PickerOption as WheelOption

class GenderPickerClick(
    private val activity: STBabyInfoAct
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            val options = arrayOf(
                WheelOption(getString(R.string.baby_boy)),
                WheelOption(getString(R.string.baby_girl))
            )
            OptionPickerDialog(this).run {
                show()
                setTitle("")
                setCancelText(getString(R.string.cancel))
                setConfirmButton(
                    getString(R.string.confirm),
                    BabyInfoPickerCallback(activity, options, 1)
                )
                // A null second column leaves a single wheel. The callback gets this same array,
                // so a selected position maps back to these two labels in this order.
                setOptions(options, null)
            }
        }
    }
}

/*
 * Click listener that finishes the check-time edit screen it was built with, whatever view was
 * clicked.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseCheckTimeEditFinishClick(private val activity: PencilcaseCheckTimeEditActivity)
    : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }

}

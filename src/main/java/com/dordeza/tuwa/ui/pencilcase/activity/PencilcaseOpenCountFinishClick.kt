/*
 * Click listener that finishes the open-count screen, ignoring the clicked view.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseOpenCountFinishClick(private val activity: PencilcaseOpenCountActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

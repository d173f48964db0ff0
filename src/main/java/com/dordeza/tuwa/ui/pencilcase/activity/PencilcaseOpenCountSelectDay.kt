/*
 * Click listener that selects tab 0 on the open-count screen; week uses 1 and month uses 2.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseOpenCountSelectDay(private val activity: PencilcaseOpenCountActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.selectTab(0)
    }
}

/*
 * Click listener that selects tab index 1 on the open-count screen, between day (0) and month (2).
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseOpenCountSelectWeek(private val activity: PencilcaseOpenCountActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.selectTab(1)
    }
}

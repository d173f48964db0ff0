/*
 * Click listener that selects tab index 2 on the open-count screen; day uses 0 and week uses 1.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseOpenCountSelectMonth(private val activity: PencilcaseOpenCountActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.selectTab(2)
    }
}

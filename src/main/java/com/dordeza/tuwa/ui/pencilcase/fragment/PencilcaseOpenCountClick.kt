/*
 * Opens the open-count statistics screen on any tap, with no connection check, unlike the
 * check-time and stationery taps.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.view.View
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseOpenCountActivity

class PencilcaseOpenCountClick(
    private val fragment: PencilcaseHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(PencilcaseOpenCountActivity::class.java)
    }
}

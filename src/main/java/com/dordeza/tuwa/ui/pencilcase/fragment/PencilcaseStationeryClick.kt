/*
 * Handles a tap on the stationery entry: it opens the stationery screen only while the pencil case
 * is connected, and otherwise shows a toast asking the user to connect first.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryActivity

class PencilcaseStationeryClick(
    private val fragment: PencilcaseHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        val requestCode = PencilcaseHomeFragment.requestCode

        if (!viewModel.pencilcaseModel.isConnected()) {
            val string = fragment.getString(R.string.pencilcase_please_connect)
            STHUD.showToast(string)
            return
        }

        fragment.navigateTo(PencilcaseStationeryActivity::class.java)
    }
}

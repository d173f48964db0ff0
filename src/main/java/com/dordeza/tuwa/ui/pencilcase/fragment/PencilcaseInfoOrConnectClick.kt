/*
 * Handles a tap on the device entry: a connected pencil case opens its info screen and a
 * disconnected one opens the connect screen, so one tap serves both states.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import android.view.View
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity

class PencilcaseInfoOrConnectClick(
    private val fragment: PencilcaseHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        val requestCode = PencilcaseHomeFragment.requestCode

        if (viewModel.pencilcaseModel.isConnected()) {
            fragment.navigateTo(PencilcaseInfoActivity::class.java)
        } else {
            fragment.navigateTo(PencilcaseConnectActivity::class.java)
        }
    }
}

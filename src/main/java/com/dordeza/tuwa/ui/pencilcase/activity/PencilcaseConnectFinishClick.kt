/*
 * Click handler that simply finishes the PencilcaseConnectActivity it was built with.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseConnectFinishClick(private val activity: PencilcaseConnectActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

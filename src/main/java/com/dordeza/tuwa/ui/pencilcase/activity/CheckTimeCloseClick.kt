package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

/** Close the check time page. */
class CheckTimeCloseClick(private val activity: PencilcaseCheckTimeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only finishes this page; no model state is saved or cleared here.
        activity.finish()
    }
}

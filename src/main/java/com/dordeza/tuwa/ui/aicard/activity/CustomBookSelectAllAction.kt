/*
 * Click handler that puts the custom book list into edit mode and sets the flag on both the
 * adapter and the activity so the two stay in step.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class CustomBookSelectAllAction(
    private val activity: STAICardCustomBookAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mAdapter.editMode = true
        // A full redraw is needed because every visible row may change its look once edit mode is
        // on.
        activity.mAdapter.notifyDataSetChanged()
        activity.editMode = true
        activity.updateRightButton()
    }

}

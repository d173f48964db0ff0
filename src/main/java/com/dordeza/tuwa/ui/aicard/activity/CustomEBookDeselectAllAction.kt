/*
 * Click handler that takes the custom e-book list out of edit mode by clearing the flag on the
 * adapter and the activity together.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class CustomEBookDeselectAllAction(
    private val activity: STAICardCustomEBookAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mAdapter.editMode = false
        // Every row is redrawn so any edit-mode decoration disappears before the edit button is
        // refreshed.
        activity.mAdapter.notifyDataSetChanged()
        activity.editMode = false
        activity.refreshEditButton()
    }

}

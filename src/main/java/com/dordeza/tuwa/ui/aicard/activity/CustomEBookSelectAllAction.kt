/*
 * Click handler that turns on edit mode for the custom e-book list on the adapter and the
 * activity, then redraws rows and refreshes the edit button.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

internal class CustomEBookSelectAllAction(
    private val activity: STAICardCustomEBookAct
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.mAdapter.editMode = true
        activity.mAdapter.notifyDataSetChanged()
        activity.editMode = true
        activity.refreshEditButton()
    }
}

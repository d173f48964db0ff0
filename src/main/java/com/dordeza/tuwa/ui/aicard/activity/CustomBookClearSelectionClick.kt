/*
 * Leaves edit mode on click: turns off both the adapter's and the activity's edit flags, redraws
 * every row and refreshes the right button.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class CustomBookClearSelectionClick(val act: STAICardCustomBookAct) : (View) -> Unit {
    override fun invoke(it: View) {
        with(act) {
            mAdapter.editMode = false
            mAdapter.notifyDataSetChanged()
            this.editMode = false
            updateRightButton()
        }
    }

}

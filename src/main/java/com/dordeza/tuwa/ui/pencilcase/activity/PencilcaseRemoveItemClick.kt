/*
 * Delete handler for the time-check editor: removes the edited entry and sends the remaining list
 * as the new settings.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

class PencilcaseRemoveItemClick (
        private val activity: PencilcaseCheckTimeEditActivity
        ): (View) -> Unit {
    override fun invoke(p1: View) {
        val array = activity.allTimeChecks.toMutableList()
        // This works on a copy, so allTimeChecks itself is left unchanged, and an editIndex
        // outside the list makes removeAt throw.
        array.removeAt(activity.editIndex)
        PencilcaseManager.pendingCommands = array.toTypedArray()
        activity.sendTimeSettings(true)
    }
}

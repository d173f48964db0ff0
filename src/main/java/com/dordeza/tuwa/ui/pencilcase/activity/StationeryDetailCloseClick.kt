/*
 * Close-button handler that finishes the stationery detail activity and returns to the screen
 * below it.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

/** Close the stationery detail page. */
class StationeryDetailCloseClick(private val activity: PencilcaseStationeryDetailActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

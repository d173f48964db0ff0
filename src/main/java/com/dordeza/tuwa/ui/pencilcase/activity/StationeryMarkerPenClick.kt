/*
 * Opens the stationery detail page with the marker_pen2 title string.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R

/** Open the marker pen detail page. */
class StationeryMarkerPenClick(private val activity: PencilcaseStationeryActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Shares openDetail with the eraser (0) and sharpener (1) handlers, and only the title and
        // number differ.
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_marker_pen2),
            3
        )
    }
}

/*
 * Opens the stationery detail page with the eraser title.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R

/** Open the eraser detail page. */
class StationeryEraserClick(private val activity: PencilcaseStationeryActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Eraser passes 0, sharpener 1 and marker pen 3 to this same openDetail call.
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_eraser),
            0
        )
    }
}

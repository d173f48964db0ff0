/*
 * Opens the stationery detail page with the sharpener title string.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R

/** Open the sharpener detail page. */
class StationerySharpenerClick(private val activity: PencilcaseStationeryActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Shares openDetail with the eraser (0) and marker pen (3) handlers, and only the title
        // and number differ.
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_sharpener),
            1
        )
    }
}

/*
 * Click handler that opens the stationery detail screen with the first marker pen title and code
 * 2, unlike the 6 and 7 passed by the pencil handlers.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

import com.dordeza.tuwa.R

class PencilcaseStationeryMarkerPenClick(private val activity: PencilcaseStationeryActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_marker_pen1),
            2
        )
    }
}

/*
 * Click handler that opens the stationery detail screen through
 * PencilcaseStationeryActivity.openDetail with the fourth pencil's title string and code 7.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

import com.dordeza.tuwa.R

class PencilcaseStationeryPencil4Click(private val activity: PencilcaseStationeryActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_pencil4),
            7
        )
    }
}

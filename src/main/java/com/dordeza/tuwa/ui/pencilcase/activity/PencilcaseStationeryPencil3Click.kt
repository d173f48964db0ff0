/*
 * Click handler that opens the stationery detail screen through
 * PencilcaseStationeryActivity.openDetail with the third pencil's title string and code 6.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

import com.dordeza.tuwa.R

class PencilcaseStationeryPencil3Click(private val activity: PencilcaseStationeryActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        PencilcaseStationeryActivity.openDetail(
            activity,
            activity.getString(R.string.pencilcase_stationery_pencil3),
            6
        )
    }
}

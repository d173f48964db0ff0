/*
 * Opens the stationery detail screen with the pencil2 string and the number 5; the pencil1 handler
 * passes 4 instead.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R

class PencilcaseStationeryPencil2Click(private val activity: PencilcaseStationeryActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        PencilcaseStationeryActivity.openDetail(activity,
                activity.getString(R.string.pencilcase_stationery_pencil2),5)
    }
}

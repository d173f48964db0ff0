/*
 * Opens the stationery detail screen with the pencil1 string and the number 4; the pencil2 handler
 * passes 5 instead.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R

class PencilcaseStationeryPencil1Click(private val activity: PencilcaseStationeryActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        PencilcaseStationeryActivity.openDetail(activity,
                activity.getString(R.string.pencilcase_stationery_pencil1),4)
    }
}

/*
 * Click listener that finishes the stationery screen, whatever view was clicked.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

class PencilcaseStationeryFinishClick(private val activity: PencilcaseStationeryActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

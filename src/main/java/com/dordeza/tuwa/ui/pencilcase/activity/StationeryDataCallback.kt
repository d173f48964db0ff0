package com.dordeza.tuwa.ui.pencilcase.activity

import errors.BleErrorInfo
import com.dordeza.tuwa.ui.baby.activity.UiTaskRunnable
import history.CheckItem

/** Pass the stationery items read from the device back to the list activity. */
class StationeryDataCallback(private val activity: PencilcaseStationeryActivity) :
    (ByteArray?, List<CheckItem>?, BleErrorInfo?) -> Unit {
    override fun invoke(
        data: ByteArray?,
        items: List<CheckItem>?,
        error: BleErrorInfo?
    ) {
        activity.refreshing = false
        // Device callbacks may arrive off the main thread, so the item list is posted to the UI
        // thread.
        activity.runOnUiThread(UiTaskRunnable(2, items, activity))
    }
}

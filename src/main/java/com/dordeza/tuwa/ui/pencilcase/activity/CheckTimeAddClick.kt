/*
 * Add-button handler that resets the shared PencilcaseManager editing fields and opens the same
 * editor used for existing rows.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/** Open an add-check editor. */
class CheckTimeAddClick(private val activity: PencilcaseCheckTimeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // True with a null request and a zero index, unlike the values CheckItemSelectClick
        // stores.
        PencilcaseManager.syncing = true
        PencilcaseManager.pendingCount = 0
        PencilcaseManager.pendingRequest = null
        BaseActivity.startActivity(
            activity,
            PencilcaseCheckTimeEditActivity::class.java
        )
    }
}

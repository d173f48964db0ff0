/*
 * Row-click handler that opens the reminder editor after storing the chosen reminder and its row
 * index in shared PencilcaseManager fields.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import checktime.CheckModel

/** Open the editor for an existing reminder row. */
class CheckItemSelectClick(private val activity: PencilcaseCheckTimeActivity) : (CheckModel, Int) -> Unit {
    override fun invoke(checkModel: CheckModel, index: Int) {
        // False here, together with a non-null request, is the opposite of the CheckTimeAddClick
        // setup.
        PencilcaseManager.syncing = false
        PencilcaseManager.pendingCount = index
        PencilcaseManager.pendingRequest = checkModel
        BaseActivity.startActivity(
            activity,
            PencilcaseCheckTimeEditActivity::class.java
        )
    }
}

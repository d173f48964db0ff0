/*
 * Reacts to a custom book delete result: failure shows a retry toast and stops, while success
 * removes the activity's customBook from the adapter list if set and then shows a success toast.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD

class CustomBookDeleteHandler(private val activity: STAICardCustomBookAct) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            STHUD.showToast("删除失败，请重试")
            return
        }
        if (activity.customBook != null) {
            activity.mAdapter.items.remove(activity.customBook!!)
            activity.mAdapter.notifyDataSetChanged()
        }
        STHUD.showToast("删除成功")
    }
}

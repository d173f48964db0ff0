/*
 * Reacts to an e-book delete result: failure shows a retry toast and stops, while success removes
 * the activity's ebookModel from the adapter if set and shows a success toast either way.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD

class EBookDeleteHandler(private val activity: STAICardCustomEBookAct) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) {
            STHUD.showToast("删除失败，请重试")
            return
        }
        if (activity.ebookModel != null) {
            activity.mAdapter.items.remove(activity.ebookModel!!)
            activity.mAdapter.notifyDataSetChanged()
        }
        STHUD.showToast("删除成功")
    }
}

/*
 * Handles the rewards history list: after hiding the loading indicator, a null list reveals the
 * error view, otherwise the list becomes the adapter's data and a full refresh is triggered.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyRewardsHistoryModel

class RewardsHistoryListCallback(private val activity: STAICardRewardsHistoryAct) : (List<STAICardStudyRewardsHistoryModel>?) -> Unit {
    override fun invoke(list: List<STAICardStudyRewardsHistoryModel>?) {
        STHUD.hideLoading()
        if (list == null) {
            activity.binding.errorView.visibility = View.VISIBLE
            return
        }
        // View type 1 and every other type take the same steps here, so the adapter's view type
        // does not change the update.
        when (activity.adapter.viewType) {
            1 -> {
                activity.adapter.dataList = list
                activity.adapter.notifyDataSetChanged()
            }
            else -> {
                activity.adapter.dataList = list
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}

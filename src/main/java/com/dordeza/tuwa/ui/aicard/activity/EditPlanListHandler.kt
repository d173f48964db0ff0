/*
 * Fills the plan wheel picker from a loaded plan list, with one row per plan showing its study,
 * review and day counts, and starts the wheel on the plan that matches the book's planId.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import kotlin.math.ceil
import planwidget.PickerItem
import planwidget.PickerOption

class EditPlanListHandler(private val activity: STAICardEditPlanAct) : (List<STAICardBookPlanModel>?) -> Unit {
    override fun invoke(planList: List<STAICardBookPlanModel>?) {
        STHUD.hideLoading()
        planList ?: return
        val items = ArrayList<PickerItem>()
        var defaultValue = 0
        planList.forEachIndexed { index, it ->
            val s = it.study
            val bookInfo = activity.getBookInfoFromIntent()!!
            // The day count is bookInfo.count divided by the plan's study value and rounded up: a
            // count of 100 at 30 gives ceil(3.33) = 4.
            val study = ceil(bookInfo.count.toDouble() / s).toInt()
            val showContent =
                    "${it.study}个          ${it.review}个          ${study}天"
            items.add(PickerOption(showContent))
            val curPlanId = activity.getBookInfoFromIntent()!!.planId
            val itemPlanId = it.id
            // If planId is null or matches no plan, the wheel starts at index 0.
            if (curPlanId != null && curPlanId == itemPlanId) {
                defaultValue = index
            }
        }
        val itemArr = items.toTypedArray()
        activity.binding.wvBookPlan.setItems(itemArr)
        activity.binding.wvBookPlan.wheelView.setCurrentIndex(defaultValue, false)
    }
}

/*
 * Turns the study plans loaded for a custom book into picker rows. A null or empty result only
 * shows a toast. Otherwise the end date of the plan at DEFAULT_POSITION is shown, the picker is
 * filled, and the study-mode section is made visible.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import planwidget.PickerOption
import kotlin.math.ceil

internal class BookPlanListCallback(private val act: STAICardCustomBookPlanAct) : (List<STAICardBookPlanModel>?) -> Unit {
    override fun invoke(result: List<STAICardBookPlanModel>?) {
        STHUD.hideLoading()
        if (result == null) {
            STHUD.showToast("学习计划获取失败，请重试")
            return
        }
        if (result.isEmpty()) {
            STHUD.showToast("没有可选的学习计划")
            return
        }
        act.showPlanEndDate(result[DEFAULT_POSITION])
        // Each row's day count is the book's word count divided by the plan's daily study count,
        // rounded up: 100 words at 30 a day gives ceil(3.33) = 4 days.
        val pickerOptions = result.map {
            PickerOption(
                "${it.study}个          ${it.review}个          ${
                    ceil((act.customBook.count.toDouble() / it.study)).toInt()
                }天"
            )
        }.toTypedArray()
        act.binding.wvBookPlan.setItems(pickerOptions)
        act.binding.clBookStudyMode.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

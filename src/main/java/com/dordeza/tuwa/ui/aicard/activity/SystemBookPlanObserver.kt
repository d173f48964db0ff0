/*
 * Shows the study plans loaded for a system book in STAICardSystemBookDetailAct. It ends the
 * pull-to-refresh, then either toasts on failure or an empty list, or fills the plan wheel and
 * reveals the study mode area.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.SystemBookDetailBinding
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import planwidget.PickerItem
import planwidget.PickerOption
import kotlin.math.ceil

/**
 * 系统书本学习计划加载结果监听器
 * 作用：监听学习计划列表加载状态，更新刷新控件、学习计划选择器，或显示错误提示
 */
class SystemBookPlanObserver(private val act: STAICardSystemBookDetailAct) : (List<STAICardBookPlanModel>?) -> Unit {
    override fun invoke(result: List<STAICardBookPlanModel>?) {
        // The refresh counts as successful whenever a list arrived, even an empty one.
        act.getBinding<SystemBookDetailBinding>().refreshLayout.finishRefresh(result != null)
        if (result == null) {
            STHUD.showToast("学习计划获取失败，请重试")
        } else if (result.isEmpty()) {
            STHUD.showToast("当前书本没有可选的学习计划")
        } else {
            // The end date shown first belongs to the first plan.
            act.showPlanEndDate(result[0])
            act.getBinding<SystemBookDetailBinding>().wheelPlan.apply {
                items = ArrayList<PickerItem>().apply {
                    result.forEach {
                        val innerSpace = "          "
                        // Days needed at the plan's daily count, rounded up: 100 words at 30 a day
                        // gives 3.33, so 4 days.
                        val cycle = ceil(act.getBookInfo()!!.count.toDouble() / it.study).toInt()
                        add(PickerOption("${it.study}个$innerSpace${it.review}个$innerSpace${cycle}天"))
                    }
                }.toTypedArray()
            }
            act.getBinding<SystemBookDetailBinding>().clBookStudyMode.visibility = View.VISIBLE
        }
    }
}

/*
 * Fills the oral arithmetic settings screen of STAICardFunctionArithmeticAct once the settings
 * load finishes. It hides the loading indicator and reads the settings through
 * TemplateListViewModel.shareState rather than from its argument. It then shows the error view, or
 * sets the switches, limits, grade and question-type list from those settings.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.ActAicardFunctionArithmeticBinding
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

/**
 * 口算设置状态监听器
 * 作用：读取口算设置数据，更新开关、限时、错误次数、年级与题型列表；无数据时显示错误视图
 */
class ArithmeticSettingObserver(private val act: STAICardFunctionArithmeticAct) : (STAICardFunctionOralArithmeticPracticeSettingModel?) -> Unit {
    override fun invoke(result: STAICardFunctionOralArithmeticPracticeSettingModel?) {
        STHUD.hideLoading()
        act.getViewModel<TemplateListViewModel>().shareState.d()?.let {
            act.getBinding<ActAicardFunctionArithmeticBinding>().clErrorView.visibility = View.GONE
            act.getBinding<ActAicardFunctionArithmeticBinding>().switchArithmeticStatus.setSwitch(it.isOpenArithmetic())
            // When arithmetic is off, the settings block and the battle section are both hidden
            // and nothing below is updated, so the grade text and type list keep their earlier
            // values.
            if (!it.isOpenArithmetic()) {
                act.getBinding<ActAicardFunctionArithmeticBinding>().llArithmeticSet.visibility = View.GONE
                act.getBinding<ActAicardFunctionArithmeticBinding>().clArithmeticInterestTest.visibility = View.GONE
            } else {
                act.getBinding<ActAicardFunctionArithmeticBinding>().llArithmeticSet.visibility = View.VISIBLE
                act.getBinding<ActAicardFunctionArithmeticBinding>().clArithmeticInterestTest.visibility = View.VISIBLE
                // The battle settings only show when the battle switch is on, but its time and
                // error limits are written either way.
                if (it.isOpenArithmeticBattle()) {
                    act.getBinding<ActAicardFunctionArithmeticBinding>().clArithmeticInterestTestSet.visibility = View.VISIBLE
                } else {
                    act.getBinding<ActAicardFunctionArithmeticBinding>().clArithmeticInterestTestSet.visibility = View.GONE
                }
                act.getBinding<ActAicardFunctionArithmeticBinding>().switchArithmeticInterestTest.setSwitch(it.isOpenArithmeticBattle())
                act.getBinding<ActAicardFunctionArithmeticBinding>().tvArithmeticInterestTestTime.setText("${it.arithmeticTimeLimit}秒")
                act.getBinding<ActAicardFunctionArithmeticBinding>().tvArithmeticInterestTestErrCount.setText("${it.arithmeticErrLimit}次")
                var opt: List<String> = emptyList()
                // An empty grade list leaves the grade text blank and clears the type list.
                var grade = ""
                // 年级下标越界时使用第一项
                if (it.list.size > 0) {
                    var data = it.list[0]
                    // With three grades, arithmeticGrade 2 picks list[2], while arithmeticGrade 3
                    // keeps list[0].
                    if (it.list.size > it.arithmeticGrade) data = it.list[it.arithmeticGrade]
                    grade = data.grade
                    opt = data.options
                }
                act.getBinding<ActAicardFunctionArithmeticBinding>().tvArithmeticGrade.setText(grade)
                val adapter = act.mAdapter
                // The adapter gets a mutable copy of the grade's options together with the
                // selected types, and the whole list is redrawn rather than single rows.
                val list = opt.toMutableList()
                val selected = it.getSelectedArithmeticTypeList()
                adapter.items = list
                adapter.selectedList = selected
                adapter.notifyDataSetChanged()
            }
        } ?: let {
            act.getBinding<ActAicardFunctionArithmeticBinding>().clErrorView.visibility = View.VISIBLE
        }
    }
}

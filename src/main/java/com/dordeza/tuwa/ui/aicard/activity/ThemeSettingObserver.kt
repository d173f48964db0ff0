/*
 * Refreshes the theme settings screen whenever a theme setting model is emitted, hiding the
 * loading indicator first. It ignores the emitted value and renders the view model's exportState
 * instead. A null state shows the error layout. Otherwise it fills the interest, field practice
 * and feed sections and reloads the field-type adapter.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel

/**
 * Theme setting observer.
 */
class ThemeSettingObserver(
    private val activity: STAICardFunctionThemeAct
) :
    (STAICardFunctionThemeSettingModel?) -> Unit {
    override fun invoke(value: STAICardFunctionThemeSettingModel?) {
        STHUD.hideLoading()
        // 以ViewModel中的当前值为准
        val model = activity.viewModel.exportState.value
        if (model == null) {
            activity.binding.errorLayout.visibility = View.VISIBLE
        } else {
            // The interest description scales the daily count by 5 minutes and 20 reviews. For
            // example, 3 times a day reads as about 15 minutes and 60 reviewed words.
            activity.binding.errorLayout.visibility = View.GONE
            // 兴趣总开关
            activity.binding.themeStatusSwitch.setSwitch(model.isOpenThemeInterestMode())
            // 兴趣次数
            activity.binding.themeCountText.text = model.themeInterestModeDayCount.toString() + "次"
            // 兴趣描述
            activity.binding.noticeThemeText.text = "约耗时" + (model.themeInterestModeDayCount * 5) + "分钟，进行" + (model.themeInterestModeDayCount * 20) + "次已学单词复习"
            // 二级页面
            activity.binding.themeSetLayout.visibility = if (model.isOpenThemeInterestMode()) View.VISIBLE else View.GONE
            // 领域练习
            activity.binding.fieldCountText.text =  "每天" + model.themeFieldDayCount + "题"
            // 领域年级
            var gradeString = ""
            var typeList = listOf<String>()
            // An empty grade list leaves both the grade text and the type list empty. A
            // themeFieldGrade at or past the list size falls back to the first entry. For example,
            // with 3 grades, a value of 5 uses entry 0 and a value of 2 uses entry 2.
            if (model.list.size > 0){
                var gradeModel = model.list[0]
                if (model.list.size > model.themeFieldGrade){
                    // 不超过集合长度
                    gradeModel = model.list[model.themeFieldGrade]
                }
                gradeString = gradeModel.grade
                typeList = gradeModel.options
            }
            activity.binding.fieldArithmeticGradeText.text = gradeString
            // 选择类型
            activity.mAdapter.let {
                // The adapter gets a mutable copy of the chosen grade's options and the model's
                // selections, then redraws fully. It therefore lists only that grade's types.
                it.items = typeList.toMutableList()
                it.selectedList = model.getSelectedThemeFieldTypeList()
                it.notifyDataSetChanged()
            }
            // 投喂
            activity.binding.feedCountText.text = "每天" + model.themeFeedDayCount + "题"
            // 年级
            activity.binding.feedGradeText.text = "其他"
            // Only 0 and 1 replace the fallback label set just above. Any other grade value keeps
            // it.
            if (model.themeFeedGrade == 0) {
                activity.binding.feedGradeText.text = "小学"
            } else if (model.themeFeedGrade == 1) {
                activity.binding.feedGradeText.text = "初中"
            }
        }
    }
}

/*
 * Opens a grade picker for the theme screen from the view model's export category info, with one
 * option per category grade. It preselects the stored themeFieldGrade when that value is a valid
 * index. The options array is shared with the confirm callback through a Ref holder, so the
 * callback and the dialog see the same final array.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import app.callbacks.ListenerDispatcher
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import kotlin.jvm.internal.Ref
import planwidget.PickerItem
import planwidget.PickerOption
import picker.OptionPickerDialog

class ThemeSettingClickHandler(activity: STAICardFunctionThemeAct) : (View) -> Unit {
    private val mActivity: STAICardFunctionThemeAct = activity

    override fun invoke(it: View) {
        val exportCategoryInfo = (mActivity.viewModel as TemplateListViewModel).exportState.d()
        if (exportCategoryInfo != null) {
            // 选项数组以引用形式交给确认回调
            val itemsList = Ref.ObjectRef<Array<PickerItem>>()
            itemsList.element = emptyArray()
            val categoryArr = exportCategoryInfo.list
            categoryArr.forEach {
                itemsList.element += PickerOption(it.grade)
            }
            val dialog = OptionPickerDialog(mActivity)
            dialog.show()
            dialog.setTitle("")
            dialog.setCancelText(mActivity.getString(R.string.cancel))
            dialog.setConfirmButton(mActivity.getString(R.string.confirm),
                ListenerDispatcher(
                    7,
                    mActivity,
                    itemsList
                )
            )
            //配置数据
            dialog.setOptions(itemsList.element, null)
            // Guards the preselection: with three grades, index 2 selects the third option, while
            // 3 leaves the dialog's default selection.
            if (exportCategoryInfo.themeFieldGrade < itemsList.element.size) {
                dialog.setSelectedIndex(exportCategoryInfo.themeFieldGrade)
            }
        }
    }
}

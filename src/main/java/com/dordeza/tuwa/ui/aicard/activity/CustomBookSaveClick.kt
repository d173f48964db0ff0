/*
 * Collects the checked words that are not yet in the book, puts the related words in front, and
 * asks for confirmation before saving.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

/**
 * 点击保存
 */
internal class CustomBookSaveClick(val activity: STAICardCustomBookSaveWordAct): (View) -> Unit {
    override fun invoke(it: View) {
        // Both lists are rebuilt on each click; an item counts only when existInBook is 0, it is
        // selected, and it has a wordRepo.
        activity.wordIds = ArrayList()
        activity.selectedWords = ArrayList()
        activity.wordAdapter.items.forEach { model ->
            if (model.existInBook == 0 && model.selected) {
                val wordRepo = model.wordRepo
                if (wordRepo != null) {
                    activity.wordIds.add(wordRepo.id.toLong())
                    activity.selectedWords.add(model)
                }
            }
        }
        if (activity.wordIds.isEmpty()) {
            //未选择需要添加的词条，给出提示
            STHUD.showToast("请选择需要添加的单词")
            return
        }
        //关联词倒序放到所选单词之前
        val relatedList = activity.relatedList
        // With relatedList [a, b] and selected words [x], the result is [b, a, x]; wordIds still
        // holds only the selected words.
        if (relatedList.isNotEmpty()) activity.selectedWords.addAll(0, relatedList.reversed())
        //二次确认
        DialogUtil.showNormalAlertDialog("确认保存", "保存后不可修改和删除", "", "再想想", DismissDialogHandler,
                activity.getString(R.string.confirm), SaveWordDialogConfirmHandler(activity))
    }
}

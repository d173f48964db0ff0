/*
 * Routes a tapped custom book entry to either the book edit page or its word page.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import store.AICardSession

/**
 * 自定义词本列表点击
 */
internal class CustomBookItemClick(private val activity: STAICardCustomBookAct): (STAICardCustomBookModel) -> Unit {
    override fun invoke(it: STAICardCustomBookModel) {
        // An id of -1 opens the edit page; any other entry is first stored in
        // AICardSession.curCustomBook, then the word page opens.
        if (it.id == -1L) BaseActivity.startActivity(activity, STAICardCustomBookEditAct::class.java)
        else {
            //传递选中状态
            AICardSession.curCustomBook = it
            BaseActivity.startActivity(activity, STAICardCustomBookWordAct::class.java)
        }
    }
}

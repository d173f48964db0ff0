/*
 * Click handler for pushing a custom word book: it checks that the book has words, then starts
 * PushLogListLoader through ImportViewModel, passing WordBookErrorCoroutine alongside.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.PushLogListLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.WordBookErrorCoroutine

/**
 * 自定义单词本推送点击监听器
 * 作用：单词本为空时提示先添加单词，否则通过ImportViewModel发起请求
 */
class CustomBookPushClickListener(private val act: STAICardCustomBookWordAct) : (View) -> Unit {
    override fun invoke(it: View) {
        // A book counts as empty when count is below 1 or downloadUrl is empty, and either case
        // stops the request with a toast.
        if (act.curBook.count < 1 || act.curBook.downloadUrl.isEmpty()) STHUD.showToast("请先添加单词") else {
            val viewModel = act.getViewModel<ImportViewModel>()
            viewModel.launch(PushLogListLoader(viewModel, act.curBook.id), WordBookErrorCoroutine(viewModel))
        }
    }
}

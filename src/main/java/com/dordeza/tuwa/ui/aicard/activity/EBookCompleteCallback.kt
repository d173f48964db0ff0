package com.dordeza.tuwa.ui.aicard.activity

import store.AICardSession

/**
 * 新建电子词典回调
 * @param activity STAICardCustomEBookAct 当前窗口
 * 生成成功并刷新电子词典的列表
 */
internal class EBookCompleteCallback(private val activity: STAICardCustomEBookAct): (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // On failure nothing is refreshed and eBookImported is left as it was.
        if (success) {
            activity.binding.refreshLayout.autoRefresh()
            AICardSession.eBookImported.k(false)
        }
    }
}

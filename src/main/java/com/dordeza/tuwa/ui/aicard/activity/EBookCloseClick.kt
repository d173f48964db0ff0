/*
 * Finishes the new e-book activity when its close view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 关闭新建窗口
 * @param activity STAICardCustomEBookAct 当前窗口
 */
internal class EBookCloseClick(private val activity: STAICardCustomEBookAct): (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

/*
 * Closes the AI function page by finishing its activity when a view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * AI功能关闭,直接关闭页面
 * @param activity STAICardFunctionAIAct 窗口对象
 */
internal class AIFunctionCloseClick(private val activity: STAICardFunctionAIAct): (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

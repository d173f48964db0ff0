/*
 * Finishes the custom book activity when its close view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 自定义词本点击关闭
 */
internal class CustomBookCloseClick(private val activity: STAICardCustomBookAct): (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}

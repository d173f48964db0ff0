/*
 * Click handler that finishes STAICardCustomBookEditAct, whatever view it is attached to.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 自定义单词本编辑页面关闭按钮点击监听器
 * 作用：监听关闭按钮点击，关闭当前页面
 */
class CustomBookEditCloseClickListener(private val act: STAICardCustomBookEditAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }
}

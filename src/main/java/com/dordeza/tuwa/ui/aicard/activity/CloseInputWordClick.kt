/*
 * Closes the word input screen by finishing its activity when the view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 关闭输入单词
 */
internal class CloseInputWordClick(private val owner: STAICardCustomBookInputWordAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.finish()
    }
}

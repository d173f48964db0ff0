/*
 * Closes the word list screen by finishing its activity when the view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 关闭单词表
 */
internal class CloseWordListClick(private val owner: STAICardCustomBookWordAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.finish()
    }
}

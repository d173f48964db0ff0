/*
 * Closes the memory practice screen by finishing its activity when the view is clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 点击关闭
 */
internal class CloseMemoryClick(private val owner: STAICardFunctionMemoryAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.finish()
    }
}

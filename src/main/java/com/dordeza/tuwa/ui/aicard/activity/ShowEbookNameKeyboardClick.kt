/*
 * Gives the ebook name field focus and then shows the soft keyboard for it when the view is
 * clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.STUtil

/**
 * 点击输入书名
 */
internal class ShowEbookNameKeyboardClick(private val owner: STAICardCustomEBookUploadAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            //显示输入书名
            binding.etEbookName.requestFocus()
            // Focus is requested first, so the keyboard opens for this field.
            STUtil.showSoftKeyboard(binding.etEbookName)
        }
    }
}

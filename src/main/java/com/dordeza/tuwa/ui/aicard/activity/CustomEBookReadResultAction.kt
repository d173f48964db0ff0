package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter

/**
 * Appends each page of lines read from the e-book to the reading list; null means the book could
 * not be had.
 */
class CustomEBookReadResultAction(private val act: STAICardCustomEBookReadAct) : (List<String>?) -> Unit {
    override fun invoke(lines: List<String>?) {
        STHUD.hideLoading()
        if (lines == null) {
            STHUD.showToast("读取电子书失败")
            return
        }
        val adapter = act.binding.rvContent.adapter as AiCardMultiTypeAdapter
        val start = adapter.items.size
        adapter.items = adapter.items + lines
        adapter.notifyItemRangeInserted(start, lines.size)
    }
}

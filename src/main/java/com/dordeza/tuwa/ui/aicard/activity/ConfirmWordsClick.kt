/*
 * Copies the adapter's current items and the owner's word list into AICardSession, then opens the
 * word input screen. The data travels through the session, not through intent extras.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import store.AICardSession
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel

/**
 * 进入单词输入页
 */
internal class ConfirmWordsClick(private val owner: STAICardCustomBookWordAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            // toMutableList makes a new list, so the session holds its own list of the same item
            // objects.
            val wordsShouldCheck = mAdapter.items.toMutableList()
            AICardSession.wordItems = wordsShouldCheck
            // Only entries of STAICardCustomBookWordModel are kept; other types are dropped.
            AICardSession.words = words.filterIsInstance<STAICardCustomBookWordModel>().toMutableList()
            startActivity(STAICardCustomBookInputWordAct::class.java)
        }
    }
}

/*
 * Turns a set of typed words into word-book entries in loadWordList. Each word is trimmed,
 * lowercased and looked up in the local word repository, and every match or miss becomes an
 * STAICardCustomBookWordModel. existInBook marks each entry: 1 if already in the book, 0 if new
 * with its symbols, meanings and sentences loaded, or 2 if not found. Only new matches count
 * toward the book's limit. Past that limit an alert shows; otherwise the list goes to
 * AICardSession.words and the save screen opens.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.room.dao.STWordRepoDao
import session.STAICardSession
import java.util.Locale
import store.AICardSession

suspend fun AICardCustomBookWordInputTask(
    wordSet:Set<String>,
    wordRepoDao:STWordRepoDao,
    loadWordList:MutableList<STAICardCustomBookWordModel>,
    act:STAICardCustomBookInputWordAct
) {
    // Counts matches not yet in the book; it is compared with countLimit after the loop.
    var countVaild = 0
    STHUD.showLoading()
    wordSet.forEach {
        val text = it.trim().lowercase(Locale.ROOT)
        if (text.isEmpty()) {
            return@forEach
        }
        // One text can match several repository rows, and each row gets its own entry.
        val tmpList = wordRepoDao.queryWordList(text)
        if (tmpList.isNotEmpty()) {
            for (model in tmpList) {
                // The book's word ids are held as strings, so the id is converted before the
                // lookup.
                if (act.wordList.contains(model.id.toString())) {
                    loadWordList.add(
                        STAICardCustomBookWordModel().apply {
                            existInBook = 1
                            word = model.word
                            wordRepo = model
                        }
                    )
                } else {
                    val tmpSymbols = wordRepoDao.queryWordSymbol(model.id)
                    val tmpMean = wordRepoDao.queryWordMean(model.id)
                    val tmpSentence = wordRepoDao.queryWordSentence(model.id)
                    loadWordList.add(STAICardCustomBookWordModel().apply {
                        existInBook = 0
                        word = it
                        wordRepo = model
                        symbols = tmpSymbols
                        means = tmpMean
                        sentences = tmpSentence
                    })
                    countVaild++
                }
            }
        } else {
            loadWordList.add(
                STAICardCustomBookWordModel().apply {
                    existInBook = 2
                    word = text
                }
            )
        }
    }
    STHUD.hideLoading()
    // Confirm is enabled again before the branch, so it is usable after both the alert and the
    // navigation.
    act.binding.btnConfirm.isEnabled = true
    // Example: with 95 words in the book, 8 new matches and a limit of 100, 95 + 8 = 103 exceeds
    // it, and the alert shows instead of the save screen.
    if (act.customBook.countLimit != null &&
        act.wordList.size + countVaild > act.customBook.countLimit!!
    ) {
        DialogUtil.showNormalAlertDialog(
            "提醒", "词书已添加" +
                    act.customBook.count + act.customBook.unit +
                    "，当前输入的有效单词数" +
                    countVaild + act.customBook.unit +
                    "，已超过最大限制" +
                    act.customBook.countLimit + act.customBook.unit,
            "", "", null, act.getString(R.string.confirm),
            NormalAlertDismissHandler
        )
    } else {
        STAICardSession.currentAICard
        AICardSession.words = loadWordList
        act.startActivity(STAICardCustomBookSaveWordAct::class.java)
    }
}

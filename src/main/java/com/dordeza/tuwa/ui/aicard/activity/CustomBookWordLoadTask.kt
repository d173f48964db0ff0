package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.room.dao.STWordRepoDao
import kotlinx.coroutines.CoroutineScope
import store.AICardSession

class CustomBookWordLoadTask(
    private val wordIds: List<String>,
    private val dao: STWordRepoDao,
    private val wordArr: MutableList<STAICardCustomBookWordModel>,
    private val act: STAICardCustomBookWordAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Build a word model for every id found in the local word repository
        for (wordId in wordIds) {
            // toInt() throws NumberFormatException on a non-numeric id, which stops the whole
            // load.
            val id = wordId.toInt()
            val repo = dao.queryWord(id)
            // Ids not found in the repository are skipped, so wordArr can end up shorter than
            // wordIds.
            if (repo != null) {
                val symbols = dao.queryWordSymbol(id)
                val means = dao.queryWordMean(id)
                val sentences = dao.queryWordSentence(id)
                val model = STAICardCustomBookWordModel()
                model.existInBook = 1
                model.word = repo.word
                model.wordRepo = repo
                model.symbols = symbols
                model.means = means
                model.sentences = sentences
                wordArr.add(model)
            }
        }
        // wordArr is appended to, never cleared, and the list refreshes only after every id is
        // processed.
        // The book's own words go before the new ones when words are saved into it.
        AICardSession.relatedWords = wordArr
        STHUD.hideLoading()
        act.binding.btnCustomBookAddStudy.visibility = View.VISIBLE
        val adapter = act.mAdapter
        adapter.items = wordArr
        adapter.notifyDataSetChanged()
    }
}

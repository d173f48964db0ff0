/*
 * Handles the word list loaded for a custom book. A null list shows the error layout and stops.
 * Otherwise the words are stored on the activity, and each one is looked up in the local word
 * database inside the activity's lifecycle scope. Only words with a database entry become models,
 * which are handed to the adapter on the main thread.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.room.database.STWordRepoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomBookWordLoadCallback(private val activity: STAICardCustomBookWordAct) : (List<String>?) -> Unit {
    override fun invoke(words: List<String>?) {
        // The loading indicator is hidden before either branch, and a second one is shown while
        // the database lookups run.
        STHUD.hideLoading()
        if (words == null) {
            activity.binding.layoutError.visibility = View.VISIBLE
            return
        }
        activity.binding.layoutError.visibility = View.GONE
        activity.words = words

        val models = ArrayList<STAICardCustomBookWordModel>()
        val wordDao = STWordRepoDatabase.instance.wordDao()

        STHUD.showLoading()
        activity.lifecycleScope.launch {
            // Word order is kept but misses are dropped; for words a, b, c where b has no entry,
            // the adapter receives models for a and c.
            words.map { wordText ->
                val wordModel = wordDao.getWord(word = wordText)
                if (wordModel != null) {
                    models.add(STAICardCustomBookWordModel(wordModel))
                }
            }
            withContext(Dispatchers.Main) {
                STHUD.hideLoading()
                activity.adapter.bookWords = models
            }
        }
    }
}

/*
 * Plays a word's pronunciation on click using only the first symbol's sound URL. It does nothing
 * when the activity has no word model, when the symbols are null or empty, or when that first URL
 * is empty.
 */
package com.dordeza.tuwa.ui.aicard.activity

/**
 * Word sound click listener.
 */
class WordSoundClickListener(private val activity: com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookWordDetailAct) :
    (android.view.View) -> Unit {
    override fun invoke (view : android.view.View) {
        val wordModel = activity.wordModel
        if (wordModel != null) {
            wordModel.symbols?.let {
                if (it.isEmpty()) return
                val soundUrl = it[0].soundUrl
                if (soundUrl.isNotEmpty()) {
                    activity.playPronunciation(soundUrl)
                }
            }
        }
    }
}

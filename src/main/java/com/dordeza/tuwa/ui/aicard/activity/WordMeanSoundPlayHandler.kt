/*
 * Item handler for a word meaning that plays the item's English sound URL through the activity;
 * the position is not used.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation

internal class WordMeanSoundPlayHandler(private val act: STAICardCustomBookWordDetailAct) : (Int, STWordMeanSentenceRelation) -> Unit {
    override fun invoke(position: Int, item: STWordMeanSentenceRelation) {
        act.playPronunciation(item.enSoundUrl)
    }
}

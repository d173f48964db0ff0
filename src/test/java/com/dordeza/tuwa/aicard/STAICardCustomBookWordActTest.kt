/*
 * Gives a word book two word ids through the API, then opens it from the list. It checks that the
 * word screen turns those ids into words from the local library, newest first. It then opens the
 * first word's detail and checks its spelling and phonetic symbol. Last, tapping the symbol and
 * then a sentence row must each point the detail's player at the matching audio source.
 */
package com.dordeza.tuwa.aicard

import android.media.MediaPlayer
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookWordAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookWordDetailAct
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookWordViewHolder
import com.dordeza.tuwa.ui.aicard.adapter.SentenceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class STAICardCustomBookWordActTest : CustomBookTestBase() {

    /** Job 38: a book's word ids become words from the local word library; a word's detail plays its pronunciation. */
    @Test
    fun showsTheBooksWordsAndAWordsDetail() {
        login()
        val api = RetrofitClient.apiService
        val made = runBlocking { api.requestAddCustomWordBook(STAICardCustomBookModel().apply { name = "动物"; description = "d" }) }.data()
        runBlocking {
            api.requestUpdateCustomWordBookSrc(STStudyMachineCustomBookSrcDTO().apply {
                id = made.id; wordIds = mutableListOf<Long?>(3L, 4L); downloadUrl = "/book/custom_v1/x.hd"
            })
        }.code()

        val list = launch<STAICardCustomBookAct>().get()
        tap(list.binding.customBookList.row(1).findViewById(R.id.cl_custom_book_container))
        val words = launch<STAICardCustomBookWordAct>(shadowOf(list).nextStartedActivity).get()
        // Waits for the words built from the ids to reach the adapter.
        settle()
        assertEquals("动物", words.binding.navBar.tvTitle.text)
        // the words added last come first
        assertEquals(listOf("dog", "cat"), words.mAdapter.items.map { it.wordStr })

        // Holder 0 is the most recently added word, dog, given the order checked above.
        tap((words.binding.wordRecycler.holder(0) as CustomBookWordViewHolder).containerLayout)
        val detail = launch<STAICardCustomBookWordDetailAct>(shadowOf(words).nextStartedActivity).get()
        assertEquals("dog", detail.binding.tvWord.text.toString())
        assertEquals("【dɒɡ】", detail.binding.tvWordSymbol.text.toString())
        val audio = DataSource.toDataSource("http://p.s3.example/audio/word/dog.mp3")
        // ShadowMediaPlayer needs media info registered for a data source before the player is
        // given it; here 1000 is the duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(1000, 0))
        tap(detail.binding.llWordSymbol)
        assertEquals(audio, shadowOf(detail.player!!).dataSource)
        // PLAYBACK_COMPLETED shows that the tap prepared and ran the player through, not only set
        // its source.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(detail.player!!).state)
        // a sentence row shows its play icon and plays the sentence
        val sentence = detail.binding.sentenceRecycler.holder(0) as SentenceHolder
        assertEquals(View.VISIBLE, sentence.playImage.visibility)
        val sentenceAudio = DataSource.toDataSource("http://p.s3.example/audio/sentence/dog.mp3")
        ShadowMediaPlayer.addMediaInfo(sentenceAudio, ShadowMediaPlayer.MediaInfo(1000, 0))
        tap(sentence.container)
        // The detail reuses one player field, so its data source now names the sentence audio.
        assertEquals(sentenceAudio, shadowOf(detail.player!!).dataSource)
    }
}

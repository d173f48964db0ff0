/*
 * Shows one word from a serialized STAICardCustomBookWordModel passed in the intent: its text,
 * phonetic symbols, meanings and example sentences. Tapping the symbol row or a sentence streams
 * that item's audio through playVoice. playVoice keeps at most one MediaPlayer: it releases the
 * old one and builds a new one that starts once asynchronous preparation is done. onDestroy
 * releases whatever player is left.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AiCardCustomBookWordDetailBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.aicard.adapter.SentenceAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.CustomWordBookViewModel

class STAICardCustomBookWordDetailAct : BaseVmActivity<AiCardCustomBookWordDetailBinding, CustomWordBookViewModel>() {

    /**
     * Null when nothing is playing or after a release; otherwise it is the only player this screen
     * owns.
     */
    var player: MediaPlayer? = null

    // Releases any previous player and streams the given audio path
    private fun playVoice(url: String) {
        if (player != null) {
            // stop throws IllegalStateException in states where stopping is not allowed, such as
            // while still preparing. That exception is swallowed so that release still runs.
            try { player!!.stop() } catch (e: IllegalStateException) { }
            player!!.release()
            player = null
        }
        val localUrl = "http://p.s3.example$url"
        player = MediaPlayer()
        player!!.setDataSource(localUrl)
        // Playback can start only after preparation, which prepareAsync finishes off the calling
        // thread.
        player!!.setOnPreparedListener {
            player?.start()
        }
        player!!.prepareAsync()
    }

    /** Plays a word's or a sentence's audio path. */
    fun playPronunciation(url: String) = playVoice(url)

    override fun inflateBinding() = AiCardCustomBookWordDetailBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CustomWordBookViewModel::class.java

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        // With no extra, these texts stay null and the recyclers below get no adapter.
        binding.navBar.tvTitle.text = getWordModel()?.wordStr
        binding.tvWord.text = getWordModel()?.wordStr
        binding.tvWordSymbol.text = getWordModel()?.symbolsStr

        // INVISIBLE keeps the row's space, and the row only gets its tap handler when there are
        // symbols.
        if (getWordModel()?.symbolsStr.isNullOrEmpty()) {
            binding.llWordSymbol.visibility = View.INVISIBLE
        } else {
            binding.llWordSymbol.visibility = View.VISIBLE

            binding.llWordSymbol.extSetOnClickNoRepeat {
                getWordModel()?.pronounceUrl?.let { playVoice(it) }
            }
        }

        binding.meanRecycler.layoutManager = LinearLayoutManager(this)
        // No adapter is set when means is null.
        binding.meanRecycler.adapter = getWordModel()?.means?.let { AiCardMultiTypeAdapter(0, it) }

        binding.sentenceRecycler.layoutManager = LinearLayoutManager(this)
        binding.sentenceRecycler.adapter = getWordModel()?.sentences?.let { sentences ->
            SentenceAdapter().apply {
                // The tapped position is not used; only the sentence's enSoundUrl is played.
                onItemClick = { position, sentenceModel ->
                    sentenceModel.enSoundUrl.let {
                        playVoice(it)
                    }
                }
                items = sentences
            }
        }
    }

    /**
     * Without the JvmName, this getter would compile to getWordModel() and clash with the private
     * method of the same JVM signature.
     */
    @get:JvmName("wordModelExtra")
    val wordModel: STAICardCustomBookWordModel?
        get() = getWordModel()

    private fun getWordModel(): STAICardCustomBookWordModel? {
        // Returns null when the intent or its extras are missing; a value of another type throws
        // ClassCastException because of the cast.
        return this.intent?.extras?.getSerializable("tuwa.study.machine.custom.book.word.info") as STAICardCustomBookWordModel?
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same teardown as playVoice, so a player is never left running after the screen is gone.
        player?.let {
            try { it.stop() } catch (e: IllegalStateException) { }
            it.release()
            player = null
        }
    }
}

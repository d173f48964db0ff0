/*
 * Process-wide state shared by the AI-card screens: the current card, the event holders they post
 * to and observe, and the custom book being edited with its word lists. Everything lives as long
 * as the process, so values stay set until a screen replaces them.
 */
package store

import androidx.lifecycle.g0_2
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

/**
 * The AI-card session: the card the user works with, the events the card screens send each other,
 * and the custom word book being edited with its words.
 */
object AICardSession {

    /** Sent each time the current card changes (changeCurrentAICard). */
    val currentAICardLiveData = g0_2<STMyAICardModel?>()

    /**
     * Writing this field directly changes what current and myCard return but sends nothing to
     * currentAICardLiveData; changeCurrentAICard does both.
     */
    @JvmField
    var currentAICard: STMyAICardModel? = null

    fun changeCurrentAICard(card: STMyAICardModel?) {
        // currentAICard is assigned before currentAICardLiveData's k is called, so current and
        // myCard already return the new card at that point; passing null clears the card.
        currentAICard = card
        currentAICardLiveData.k(card)
    }

    /** The current card, under the names the card settings (current) and study screens (myCard) read. */
    val current: STMyAICardModel?
        get() = currentAICard

    val myCard: STMyAICardModel?
        get() = currentAICard

    /** true after a change to the card's books or plans was saved; the card home reloads. */
    val saveSuccessLiveData = g0_2<Boolean>()

    /** true after a custom word book was saved; the word book list reloads. */
    val saveSuccessEvent = g0_2<Boolean>()

    /** true when the card home must reload. */
    val refreshEvent = g0_2<Boolean>()

    val eBookCreated = g0_2<Boolean>()
    val eBookImported = g0_2<Boolean>()
    val eBookPushed = g0_2<Boolean>()

    /** An e-book transfer to the card finished. */
    val boxEvent = g0_2<Any?>()

    /** The custom word book being opened or edited. */
    lateinit var curCustomBook: STAICardCustomBookModel

    /** Words typed or pasted on the input page. */
    var wordList: MutableList<String> = mutableListOf()

    /** The book's words shown on the word page; matched input words are added to it. */
    var wordItems: MutableList<STAICardCustomBookWordModel>? = null

    /** The words to save into the book file. */
    var words: MutableList<STAICardCustomBookWordModel> = mutableListOf()

    /** Words of the book that are marked as followed. */
    var relatedWords: MutableList<STAICardCustomBookWordModel> = mutableListOf()
}

/** The session under the name the word-book screens use. */
typealias AICardStore = AICardSession

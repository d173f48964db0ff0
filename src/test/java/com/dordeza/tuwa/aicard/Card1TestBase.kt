/*
 * Shared setup for the AI card home tests. Before each test a user signs in, a child is added and
 * made current, and an AI card bound to that child becomes the session's current card, kept in
 * card for server calls. Helpers push books through the app's own API client, launch the main
 * activity and reach the card home fragment through two fragment managers, and read list rows and
 * started intents.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import com.dordeza.tuwa.ui.aicard.fragment.StudyMachineHomeFragment
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import store.AICardSession

/**
 * The AI card's home, info, Wi-Fi and report screens: a signed-in user with a child (the current
 * one) and an AI card (product 2) bound to it on the server and made the session's current card.
 */
abstract class Card1TestBase : AppTestBase() {

    /**
     * Set by userWithCard before every test; reading it earlier throws, since it is lateinit.
     */
    lateinit var card: STMyAICardModel

    @Before
    fun userWithCard() {
        login()
        val baby = addBaby("小明")
        STUserUtil.setCurrentBaby(baby)
        card = STMyAICardModel(bindDevice(baby.id, 2, "AIC2024000123"))
        // Must follow bindDevice so that the session's current card carries the relation id that
        // pushBook and the tests' recordStudy calls use.
        AICardSession.changeCurrentAICard(card)
    }

    /** Pushes a system book to the card with a plan, as the book store's push does. */
    fun pushBook(bookId: Long, planId: Long = 1, studyMode: Int = 1) = runBlocking {
        RetrofitClient.apiService.requestPushBookToDevice(card.rid, bookId, planId, studyMode).data()
    }

    /** The AI card's home inside the main home, the main screen started and settled. */
    fun cardHome(): StudyMachineHomeFragment {
        val main = launch<STTuwaMainAct>()
        settle()
        // The main home is a fragment of the activity, and the card home is a child fragment of
        // it; first() throws if settling did not attach them.
        val home = main.get().supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>().first()
        return home.childFragmentManager.fragments.filterIsInstance<StudyMachineHomeFragment>().first()
    }

    /** The rows of a list, as its screen laid them out. */
    fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Pops from the application-wide queue of started activities and returns null once nothing is
     * left.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}

package com.dordeza.tuwa.aicard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.lastClickTime
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import store.AICardSession

/**
 * The AI card's home, info, Wi-Fi and report screens: a signed-in user with a child (the current
 * one) and an AI card (product 2) bound to it on the server and made the session's current card.
 */
abstract class Card1TestBase : AppTestBase() {

    lateinit var card: STMyAICardModel

    @Before
    fun userWithCard() {
        ActivityUtil.activityStack.clear()
        AICardSession.changeCurrentAICard(null)
        login()
        card = runBlocking {
            val api = RetrofitClient.apiService
            api.requestAddBabyInfo(3, 1, 2016, 5, "小明", null)
            val baby = api.requestMyBabyList().data().first()
            STUserUtil.setCurrentBaby(baby)
            val sn = "AIC2024000123"
            val code = "654321"
            val secret = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT$code") + "/YOUR_SIGN_SALT")
            STMyAICardModel(api.requestBindDevice(baby.id, 2, sn, "", code, secret).data())
        }
        AICardSession.changeCurrentAICard(card)
    }

    /** Pushes a system book to the card with a plan, as the book store's push does. */
    fun pushBook(bookId: Long, planId: Long = 1, studyMode: Int = 1) = runBlocking {
        RetrofitClient.apiService.requestPushBookToDevice(card.rid, bookId, planId, studyMode).data()
    }

    /** A user's tap past the app's shared double-tap guard, then the answers. */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
        settle()
    }

    /** Taps the view showing text in the latest dialog. */
    fun tapInDialog(text: String) {
        tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)
    }


    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows of a list, laid out. */
    fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}

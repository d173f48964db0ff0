package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.data.http.RetrofitClient
import android.view.View
import com.dordeza.tuwa.basic.utils.lastClickTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import store.AICardSession

/**
 * The function and book-store screens work on the current AI card: a signed-in user with a child
 * and a bound AI card (product 2), made current as the home's device switch does.
 */
abstract class CardStoreTestBase : AppTestBase() {

    fun bindCurrentCard(sn: String = "AIC0001"): STMyAICardModel = runBlocking {
        login()
        val api = RetrofitClient.apiService
        api.requestAddBabyInfo(3, 1, 2016, 5, "小明", null)
        val babyId = api.requestMyBabyList().data().first().id
        val code = "123456"
        val secret = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT$code") + "/YOUR_SIGN_SALT")
        val card = STMyAICardModel(api.requestBindDevice(babyId, 2, sn, "", code, secret).data())
        AICardSession.changeCurrentAICard(card)
        card
    }

    /** The session outlives a test (one JVM): the next test starts with no current card. */
    @After
    fun dropCurrentCard() {
        AICardSession.changeCurrentAICard(null)
    }

    /** A user's tap, not swallowed by the app's shared double-tap guard (extSetOnClickNoRepeat). */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
    }
}

package com.dordeza.tuwa.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.base.viewmodel.ViewModelStoreProvider
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import store.AICardSession
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.splash.STSplashAct
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the start, login and main tests share. */

/** Settles until value gives something (the first request of a run may take seconds). */
fun <T> AppTestBase.await(value: () -> T?): T? {
    repeat(100) {
        value()?.let { return it }
        settle(1)
    }
    return value()
}

/** The screen started next; waits for one unless none is expected. */
fun AppTestBase.nextScreen(expected: Boolean = true): Intent? {
    if (expected) await { shadowOf(app).peekNextStartedActivity() }
    return shadowOf(app).nextStartedActivity
}

/** Taps a view after the no-repeat window of the app's click helper has passed. */
fun AppTestBase.tap(view: View) {
    Thread.sleep(750)
    view.performClick()
    settle()
}

fun consentDialog() = ShadowDialog.getLatestDialog() as NormalAlertDialog?

/** The first start, as the user goes: the splash, consent given; returns the screen it opens. */
fun AppTestBase.startAndAgree(): Intent? {
    ShadowDialog.reset()
    launch<STSplashAct>()
    consentDialog()!!.tvRight!!.performClick()
    return nextScreen()
}

/** A child added through the app's request (the add screen's job); returns its id. */
fun AppTestBase.addChild(nickname: String): Int = runBlocking {
    RetrofitClient.apiService.requestAddBabyInfo(3, 1, 2016, 5, nickname, null).code()
    RetrofitClient.apiService.requestMyBabyList().data().first { it.nickname == nickname }.id
}

/** A device bound to the child through the app's request, signed as the app signs it. */
fun AppTestBase.bindDevice(babyId: Int, productId: Int, sn: String) = runBlocking {
    val code = "A1B2C3"
    val secret = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT$code") + "/YOUR_SIGN_SALT")
    RetrofitClient.apiService.requestBindDevice(babyId, productId, sn, "", code, secret).data()
}

/** The start with a signed-in user, as far as the main screen. */
fun AppTestBase.mainScreen(): STTuwaMainAct {
    val intent = startAndAgree()!!
    assertEquals(STTuwaMainAct::class.java.name, intent.component!!.className)
    val main = Robolectric.buildActivity(STTuwaMainAct::class.java, intent).setup().get()
    settle()
    return main
}

/** Texts shown under a view, depth first. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The process-wide state a start leaves (user, child, device, shared view models), cleared as a fresh process has it. */
fun resetAppState() {
    STUserUtil.setUser(null)
    STUserUtil.setCurDeviceSN(null)
    PencilcaseManager.currentPencilcase = null
    AICardSession.changeCurrentAICard(null)
    ViewModelStoreProvider.instance.viewModelStore.clear()
    ShadowDialog.reset()
}

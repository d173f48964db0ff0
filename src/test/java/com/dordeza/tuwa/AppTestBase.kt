/*
 * Base for Robolectric tests that run the real app against a local BackendServer. Each test gets a
 * fresh server, an app pointed at it, and cleared preferences and state. Tests set up data with
 * login, addBaby and bindDevice through the app's own Retrofit requests, then launch screens and
 * tap or read views. The main looper only moves when the test drives it, so settle must follow
 * anything that waits on a network answer.
 */
package com.dordeza.tuwa

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.lastClickTime
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.start.resetAppState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Starts the stand-in backend for each test and points the app at it; the app itself is built
 * from the manifest (TuwaApplication). Helpers sign a user in as the login screen does, start
 * screens and let the main looper and the backend's answers run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    lateinit var server: BackendServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendServer(0).start()
        // The server's address goes into the property that RetrofitClient names, before any
        // request in the test runs.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl)
        // Preferences and app state are cleared so nothing from an earlier test carries over;
        // stopBackend resets the state again afterwards.
        SpUtil.removeAll()
        resetAppState()
    }

    @After
    fun stopBackend() {
        server.stop()
        resetAppState()
    }

    /** Signs the phone's user in through the app's own login request and saves it. */
    fun login(phone: String = "13800000000") {
        // The auth code is requested first, as the login screen does; smsCode then gives the code
        // the backend issued for that phone.
        runBlocking { RetrofitClient.apiService.requestMsgAuthCode(phone) }
        val user = runBlocking { RetrofitClient.apiService.requestLoginBySms(phone, server.smsCode(phone)) }
        STUserUtil.setUser(user.data())
    }

    /** Runs the main looper until the backend's answers have come back (bounded). */
    fun settle(rounds: Int = 10) {
        repeat(rounds) {
            // Each round waits 50 ms of real time for answers on network threads, then runs 100 ms
            // of main-looper time; the default 10 rounds wait at least half a second.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): ActivityController<A> {
        // With an intent, its class is set to A, so callers need fill in only the extras.
        val controller = if (intent == null) Robolectric.buildActivity(A::class.java)
        else Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java))
        // setup takes the activity through create, start and resume until it is visible; settle
        // then lets its first requests answer.
        controller.setup()
        settle()
        return controller
    }

    /** The first view under root showing text (sheet items, dialog buttons). */
    fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                // The search is depth first: the first match in child order wins, and only a
                // TextView whose whole text equals text matches.
                viewWithText(root.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    /** Texts shown under a view, depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Main-looper rounds run after a tap for the answers it starts. */
    open val tapRounds = 10

    /**
     * A user's tap: the view is scrolled into sight, then a finger's down and up are dispatched at
     * its centre on its window, so only a control that shows and takes touches there gets it (not
     * swallowed by the app's shared double-tap guard, extSetOnClickNoRepeat); then the answers.
     */
    open fun tap(view: View) {
        // Resetting lastClickTime lets quick successive taps through the no-repeat guard.
        lastClickTime = 0L
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        // For example, a view at (100, 400) in its window, 200 by 80, is touched at (200, 440).
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events go to the root, so the window's own hit-testing picks the receiver; they
            // share one time, so no long press is seen.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        settle(tapRounds)
        // the click that the touch posts, where no round ran it
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view showing text in the latest dialog (alert buttons, sheet items, picker confirm). */
    open fun tapInDialog(text: String) = tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)

    /** A child added through the app's request (the add screen's job). */
    fun addBaby(nickname: String, gender: Int = 1, grade: Int = 3): STBabyModel = runBlocking {
        RetrofitClient.apiService.requestAddBabyInfo(grade, gender, 2016, 5, nickname, null)
        // The new child is taken to be the last entry of the list fetched after the add.
        RetrofitClient.apiService.requestMyBabyList().data().last()
    }

    /** A device bound to the child through the app's request, signed as the app signs it. */
    fun bindDevice(babyId: Int, productId: Int, sn: String, mac: String = ""): STMyDeviceModel = runBlocking {
        val code = "A1B2C3"
        // secret is the MD5 of (the MD5 of sn, the bind string and code) followed by the sign
        // string. code is fixed, so every bind sends the same code.
        val secret = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT$code") + "/YOUR_SIGN_SALT")
        RetrofitClient.apiService.requestBindDevice(babyId, productId, sn, mac, code, secret).data()
    }
}

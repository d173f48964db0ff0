/*
 * Tests the splash screen's privacy consent and where the start then leads. Refusing finishes the
 * splash with no screen started. Agreeing opens the login screen and is not asked again on a later
 * start. With a saved login, each start refreshes the token and opens the main screen. Each test
 * relaunches STSplashAct and reads the started screen through nextScreen, so dialogs are reset
 * before a second launch.
 */
package com.dordeza.tuwa.start

import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.splash.STSplashAct
import kotlinx.coroutines.runBlocking
import com.dordeza.tuwa.data.http.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: the start, from the splash's privacy consent to the login or the main screen. */
class StartTest : AppTestBase() {

    @Before
    fun signedOut() {
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * The class name of the screen started next, or null when none was started.
     */
    private fun nextScreenName(expected: Boolean = true) = nextScreen(expected)?.component?.className

    @Test
    fun refusingTheConsentClosesTheApp() {
        val splash = launch<STSplashAct>().get()
        val dialog = consentDialog()!!
        assertTrue(dialog.isShowing)
        assertTrue(dialog.tvContent!!.text.contains("《隐私政策》"))
        // tvLeft refuses the consent.
        dialog.tvLeft!!.performClick()
        assertTrue(splash.isFinishing)
        assertNull(nextScreenName(expected = false))
    }

    @Test
    fun agreeingOpensLoginAndIsRememberedOnTheNextStart() {
        val splash = launch<STSplashAct>().get()
        consentDialog()!!.tvRight!!.performClick()
        settle()
        // After agreeing, the consent dialog is closed rather than merely hidden behind the next
        // screen.
        assertFalse(consentDialog()!!.isShowing)
        assertEquals(STLoginAct::class.java.name, nextScreenName())
        assertTrue(splash.isFinishing)

        // Cleared so that a null consentDialog on the second launch proves no new dialog was
        // shown.
        ShadowDialog.reset()
        val again = launch<STSplashAct>().get()
        assertNull(consentDialog())
        assertEquals(STLoginAct::class.java.name, nextScreenName())
        assertTrue(again.isFinishing)
    }

    @Test
    fun withASavedTokenTheStartRefreshesItAndOpensTheMainScreen() {
        // After login a token is saved, and it is kept here to detect the start's refresh.
        login()
        val firstToken = STUserUtil.getToken()
        val main = mainScreen()
        // The start's refresh brings a new token, and BackendServer.refreshToken leaves the old
        // one valid. await returns once the stored token changes, and !! fails the test if that
        // never happens within await's rounds.
        val refreshed = await { STUserUtil.getToken().takeIf { it != firstToken } }!!

        // consent remembered: no dialog, the token refreshed again, the main screen after a moment
        ShadowDialog.reset()
        val again = launch<STSplashAct>().get()
        assertNull(consentDialog())
        assertEquals(STTuwaMainAct::class.java.name, nextScreenName())
        assertTrue(again.isFinishing)
        // The second start refreshes the token once more, so it changes again from the first
        // refresh.
        assertNotNull(await { STUserUtil.getToken().takeIf { it != refreshed } })
        // still signed in: the main screen's own requests went through
        assertFalse(main.isFinishing)
        assertEquals(200, runBlocking { RetrofitClient.apiService.requestMyBabyList() }.code())
    }
}

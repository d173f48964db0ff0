/*
 * Drives the SMS login against the test backend. startAndAgree reaches the login screen, a phone
 * number with the agreement ticked leads to the code screen, and the code the backend issued, read
 * back with server.smsCode, is typed in. Each helper builds its screen from the intent the
 * previous one started, so loginScreen, requestCode and codeScreen depend on one another in that
 * order. The checks read the backend's issued codes, the user LitePal saved and the token
 * STUserUtil returns.
 */
package com.dordeza.tuwa.start

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.data.db.STUserModel
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import com.dordeza.tuwa.ui.login.activity.STMsgCodeAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 2-4: the SMS code, its resend countdown, the login by code, the agreement links. */
class LoginTest : AppTestBase() {

    /**
     * Eleven digits starting with 1, the only shape BackendServer.sendSms accepts; another would
     * be refused with code 400 and no code issued.
     */
    private val phone = "13912345678"

    @Before
    fun signedOut() {
        // Empties the queue of started activities so nextScreen reads only the intents this test
        // causes.
        shadowOf(app).clearNextStartedActivities()
    }

    /** From the start to the login screen. */
    private fun loginScreen(): STLoginAct {
        val intent = startAndAgree()!!
        assertEquals(STLoginAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(STLoginAct::class.java, intent).setup().get()
    }

    /** The login screen's request of a code; returns the intent of the screen it opens. */
    private fun requestCode(agree: Boolean = true): Intent? {
        val login = loginScreen()
        login.binding.etPhone.edit.setText(phone)
        // Without this tap the checkbox stays unticked, and btnNext is then expected to open
        // nothing.
        if (agree) tap(login.binding.imgAgreeCheck)
        tap(login.binding.btnNext)
        // With agree false, nextScreen does not wait and gives null unless a screen was already
        // started.
        return nextScreen(expected = agree)
    }

    private fun codeScreen(): STMsgCodeAct {
        val intent = requestCode()!!
        assertEquals(STMsgCodeAct::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(STMsgCodeAct::class.java, intent).setup().get()
    }

    @Test
    fun theCodeIsRequestedOnlyWithTheAgreementAccepted() {
        assertNull(requestCode(agree = false))
        // The backend stores a code only in sendSms, so null here shows no request for a code
        // reached it.
        assertNull(server.smsCode(phone))
    }

    @Test
    fun codeRequestedResentAfterTheCountdownAndLoggedIn() {
        val codeScreen = codeScreen()
        val first = server.smsCode(phone)!!
        val countDown = codeScreen.binding.tvCountDown
        assertEquals(phone, codeScreen.binding.tvLoginPhone.text.toString())
        assertTrue(countDown.text.endsWith("s后重新发送"))
        // A tap while the countdown runs must not send again. sendSms draws a fresh random
        // four-digit code, so an unchanged code shows no new one was issued, barring a 1-in-10000
        // equal draw.
        tap(countDown)
        assertEquals(first, server.smsCode(phone))

        // Advancing the main looper 31 seconds runs the countdown out, after which the text reads
        // 重新发送.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("重新发送", countDown.text.toString())
        tap(countDown)
        // Waits until the resend request has come back and the countdown text has replaced 重新发送.
        await { countDown.text.toString().takeIf { it != "重新发送" } }
        assertEquals("29s后重新发送", countDown.text.toString())
        val code = server.smsCode(phone)!!

        codeScreen.binding.etCodeInput.setText(code)
        // The four-digit code is spread over four boxes; code4 is the last and shows substring(3),
        // for example "7" for the code "0427".
        assertEquals(code.substring(3), codeScreen.binding.code4.findViewById<TextView>(R.id.et_code).text.toString())
        tap(codeScreen.binding.btnNext)
        assertEquals(STTuwaMainAct::class.java.name, nextScreen()!!.component!!.className)
        // A successful login saves the user in LitePal with the phone and a non-empty token, and
        // STUserUtil hands out that same token.
        val saved = LitePal.findFirst(STUserModel::class.java)
        assertEquals(phone, saved.phone)
        assertNotEquals("", saved.token)
        assertEquals(saved.token, STUserUtil.getToken())
    }

    @Test
    fun aWrongCodeIsRefusedAndNothingIsSaved() {
        val codeScreen = codeScreen()
        // Adds 1 modulo 10000 and pads to four digits, so the result always differs from the
        // issued code and keeps its shape: "0427" becomes "0428", and "9999" becomes "0000".
        val wrong = ((server.smsCode(phone)!!.toInt() + 1) % 10000).toString().padStart(4, '0')
        codeScreen.binding.etCodeInput.setText(wrong)
        tap(codeScreen.binding.btnNext)
        // The backend answers code 400 with 验证码错误, which the app shows as a toast; await allows
        // for the request running in the background.
        assertEquals("验证码错误", await { ShadowToast.getTextOfLatestToast() })
        assertNull(nextScreen(expected = false))
        assertNull(LitePal.findFirst(STUserModel::class.java))
        // With no user saved, getToken gives the empty string.
        assertEquals("", STUserUtil.getToken())
    }

    @Test
    fun agreementLinksOpenTheWebScreen() {
        val login = loginScreen()
        val text = login.binding.tvAgree.text as Spanned
        // Sorting by start position puts the links in reading order, so spans[1] is the second
        // link, the one whose web screen is titled 用户协议.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        spans[1].onClick(login.binding.tvAgree)
        val intent = nextScreen()!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.binding.navBar.tvTitle.text.toString())
        // The web view must have loaded exactly the URL the login screen passed under
        // tuwa.web.url.
        assertEquals(intent.getStringExtra("tuwa.web.url"), shadowOf(web.mAgentWeb.webCreator.webView).lastLoadedUrl)
    }
}

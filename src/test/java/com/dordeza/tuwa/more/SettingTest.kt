/*
 * Drives the settings and about screens and checks their effects beyond the UI: the latest toast,
 * the activity started through the application, the locally stored token, the server's answer to
 * that token, and the zip written for log sharing. answerCodeFor queries the running server
 * directly. That lets sign-out and account cancellation be told apart by whether the old token
 * still works.
 */
package com.dordeza.tuwa.more

import android.content.Intent
import android.net.Uri
import app.binding.AboutBinding
import app.binding.SettingBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.ui.feedback.activity.STFeedbackAct
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import com.dordeza.tuwa.ui.setting.STAboutAct
import com.dordeza.tuwa.ui.setting.STSettingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipFile

/** Jobs 15 and 17: the settings screen and the about screen. */
class SettingTest : MoreTestBase() {

    /** The server's answer code to the token for a request that needs a signed-in user. */
    private fun answerCodeFor(token: String): Int {
        // Sends the token as the raw Authorization value. HttpURLConnection's inputStream throws
        // on an HTTP error status, so the returned number is the code field in the response body,
        // taken from the regex's first match. The !! fails if the body has no code field.
        val c = URL(server.baseUrl + "ums/baby/list").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        val body = c.inputStream.bufferedReader().readText()
        return Regex("\"code\":(\\d+)").find(body)!!.groupValues[1].toInt()
    }

    @Test
    fun cacheReportAndSignOut() {
        login()
        val act = launch<STSettingAct>().get()
        val binding = act.binding as SettingBinding
        tap(binding.itemCleanCache)
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())

        tap(binding.itemAppReport)
        // The feedback screen is started from the application context, so it is read from the
        // app's shadow, not from the activity's.
        val report = shadowOf(app).nextStartedActivity
        assertEquals(STFeedbackAct::class.java.name, report.component!!.className)
        // The feedback type extra must be 1; 0 is only the fallback used when the extra is
        // missing.
        assertEquals(1, report.getIntExtra("tuwa.feedback.type", 0))

        // signing out stays local: the token still works on the server
        val token = STUserUtil.getToken()
        tap(binding.tvLoginOut)
        tapInDialog(app.getString(R.string.confirm))
        assertEquals("", STUserUtil.getToken())
        assertEquals(STLoginAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The token read before signing out must still get code 200, because signing out stays on
        // the phone.
        assertEquals(200, answerCodeFor(token))
    }

    @Test
    fun cancellingTheAccountLogsOutOnTheServer() {
        login()
        val token = STUserUtil.getToken()
        val act = launch<STSettingAct>().get()
        tap((act.binding as SettingBinding).navBar.tvRight)
        tapInDialog(app.getString(R.string.confirm))
        // Settling lets the cancellation request reach the server before the old token is checked.
        settle()
        assertEquals(401, answerCodeFor(token))
        assertEquals("", STUserUtil.getToken())
        assertEquals(STLoginAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsTheVersionAndSharesTheLogsAsAZip() {
        // A log file is written under the app's base path before the about screen opens, so the
        // shared zip has something to contain.
        val logDir = File(STUtil.basePath + "/log").apply { mkdirs() }
        File(logDir, "2026-12-15.log").writeText("一行日志")
        val act = launch<STAboutAct>().get()
        val binding = act.binding as AboutBinding
        assertEquals("版本 1.0（${STUtil.getGitHash()}）", binding.appVersion.text.toString())

        binding.logo.performLongClick()
        var share: Intent? = null
        // Polls up to 20 times, settling between tries, until a started activity appears, because
        // the share is not started at the moment of the long press.
        repeat(20) { if (share == null) { settle(2); share = shadowOf(app).nextStartedActivity } }
        assertNotNull(share)
        assertEquals(Intent.ACTION_CHOOSER, share!!.action)
        val send = share!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/zip", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.dordeza.tuwa.provider", uri.authority)
        // The zip stays on disk at this path and must contain an entry named after the log file
        // written above.
        val zip = File(STUtil.basePath + "/log_zip/log_android.zip")
        ZipFile(zip).use { z -> assertTrue(z.entries().toList().any { it.name.endsWith("2026-12-15.log") }) }
    }
}

/*
 * Checks the feedback screen: an empty entry is caught with a toast, a sent entry is stored and
 * confirmed, the report variant opened with a type extra, and a refusal that offers a retry. The
 * last test seeds twelve feedback entries through the API, answers one on the server, and checks
 * that the reply screen pages them newest first while showing each page oldest-to-newest.
 * dialogShows searches only the most recently shown dialog, so each check must come after the
 * dialog it expects.
 */
package com.dordeza.tuwa.more

import android.content.Intent
import app.binding.FeedbackBinding
import app.binding.FeedbackReplyBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STFeedbackReplyModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.feedback.activity.STFeedBackReplyAct
import com.dordeza.tuwa.ui.feedback.activity.STFeedbackAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 53 and 54: feedback or an app report, and the replies to my feedback. */
class FeedbackTest : MoreTestBase() {

    /**
     * True when some view in the latest dialog shows text.
     */
    private fun dialogShows(text: String) = viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text) != null

    @Test
    fun feedbackIsStoredAndConfirmed() {
        login()
        val act = launch<STFeedbackAct>().get()
        val binding = act.binding as FeedbackBinding
        assertEquals(app.getString(R.string.feedback_title), binding.nav.tvTitle.text.toString())

        // With nothing typed, only a toast appears and no request is sent.
        tap(binding.tvFeedbackSubmit)
        assertEquals(app.getString(R.string.feedback_please_you_question), ShadowToast.getTextOfLatestToast())

        binding.etFeedbackContent.setText("单词发音太小声")
        tap(binding.tvFeedbackSubmit)
        // Waits for the dialog to be both showing and filled in, because the dialog can exist
        // before its text is set.
        until { ShadowDialog.getLatestDialog()?.isShowing == true && dialogShows(app.getString(R.string.feedback_submit_success)) }
        assertTrue(server.dump("feedbacks").contains("单词发音太小声"))
        tapInDialog(app.getString(R.string.confirm))
        assertTrue(act.isFinishing)
    }

    @Test
    fun anAppReportFromSettingsSaysSo() {
        login()
        // The type 1 extra turns the screen into the report form, with its own title and success
        // text.
        val act = launch<STFeedbackAct>(Intent().putExtra("tuwa.feedback.type", 1)).get()
        val binding = act.binding as FeedbackBinding
        assertEquals(app.getString(R.string.feedback_report_title), binding.nav.tvTitle.text.toString())
        binding.etFeedbackContent.setText("打开书本时闪退")
        tap(binding.tvFeedbackSubmit)
        until { dialogShows(app.getString(R.string.feedback_report_submit_success)) }
        assertTrue(server.dump("feedbacks").contains("打开书本时闪退"))
    }

    @Test
    fun aRefusedFeedbackOffersRetry() {
        login()
        val act = launch<STFeedbackAct>().get()
        val binding = act.binding as FeedbackBinding
        // Text made only of spaces gets past the screen's empty check, and the server refuses it.
        binding.etFeedbackContent.setText("   ")
        tap(binding.tvFeedbackSubmit)
        until { dialogShows(app.getString(R.string.feedback_submit_failure)) }
        assertTrue(dialogShows(app.getString(R.string.retry)))
        // After a refusal the screen stays open, so the user can retry.
        assertFalse(act.isFinishing)
    }

    @Test
    fun repliesArePagedFromTheNewestUp() {
        login()
        // Twelve entries, numbered 0 to 11; entry 11 is the newest and is the one given a reply.
        repeat(12) { runBlocking { RetrofitClient.apiService.submitFeedback("反馈 $it") } }
        server.replyFeedback("13800000000", 11, "已修复")

        val feedback = launch<STFeedbackAct>().get()
        tap((feedback.binding as FeedbackBinding).nav.tvRight)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(STFeedBackReplyAct::class.java.name, intent.component!!.className)
        val act = launch<STFeedBackReplyAct>(intent).get()
        until { act.imageAdapter.items.isNotEmpty() }
        // the newest ten, oldest at the top and the newest at the bottom
        val items = act.imageAdapter.items.map { it as STFeedbackReplyModel }
        // The first page holds the ten newest entries, numbered 2 to 11, listed from the oldest of
        // them down to the newest.
        assertEquals((2..11).map { "反馈 $it" }, items.map { it.content })
        assertEquals("已修复", items.last().reply)

        // pulling down brings the earlier ones above
        (act.binding as FeedbackReplyBinding).refreshLayout.autoRefresh()
        until { act.imageAdapter.items.size > 10 }
        assertEquals((0..11).map { "反馈 $it" }, act.imageAdapter.items.map { (it as STFeedbackReplyModel).content })
    }
}

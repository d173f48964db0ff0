/*
 * Tests the study rewards screen, where today's score is given, and its history list. The score is
 * set on the seek bar and saved. The test then checks both the screen and the value the API
 * returns. Relaunching shows that once today's score exists, only the result is shown. The history
 * is opened from the nav bar's right text.
 */
package com.dordeza.tuwa.aicard

import android.view.View
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardRewardsHistoryAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardStudyRewardsAct
import kotlinx.coroutines.runBlocking
import com.dordeza.tuwa.basic.utils.hud.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class STAICardStudyRewardsActTest : Card1TestBase() {

    @Test
    fun todaysScoreIsGivenOnceAndAveragedInTheHistory() {
        var rewards = launch<STAICardStudyRewardsAct>().get()
        assertEquals(View.VISIBLE, rewards.binding.scoreSetLayout.visibility)
        assertEquals(View.GONE, rewards.binding.scoreResultLayout.visibility)

        // Sets the bar's progress directly instead of dragging; saving reads that value.
        rewards.binding.todayScoreSeekBar.progress = 85
        tap(rewards.binding.saveScoreText)
        assertEquals(View.VISIBLE, rewards.binding.scoreResultLayout.visibility)
        assertEquals("85", rewards.binding.scoreText.text.toString())
        // The API returns the score as the string "85".
        assertEquals("85", runBlocking { RetrofitClient.apiService.requestTodayScore(card.rid).data().score })

        rewards = launch<STAICardStudyRewardsAct>().get()
        // Once today's score exists the set layout is hidden.
        assertEquals(View.GONE, rewards.binding.scoreSetLayout.visibility)
        assertEquals("85", rewards.binding.scoreText.text.toString())

        tap(rewards.binding.navBar.tvRight)
        val history = launch<STAICardRewardsHistoryAct>(nextStarted()).get()
        val rows = history.binding.rewardsList.rows().map { texts(it) }
        println("history: $rows")
        // Seven rows, with the last one for today. Its single score of 85 averages to 85.0.
        assertEquals(7, rows.size)
        // The date format is the same MM-dd the history rows show.
        assertTrue(rows.last().containsAll(listOf(SimpleDateFormat("MM-dd", Locale.ROOT).format(Date()), "85.0")))
    }

    @Test
    fun theHistoryOpenedFromTheCardHomeClosesItsLoaderOverItsList() {
        // Reached the way the user goes, starting from the card home, so the history screen runs
        // with the dialogs that path opens.
        tap(cardHome().mBinding.tvStudyRewards)
        val rewards = launch<STAICardStudyRewardsAct>(nextStarted()).get()
        tap(rewards.binding.navBar.tvRight)
        val history = launch<STAICardRewardsHistoryAct>(nextStarted()).get()
        assertEquals(7, history.binding.rewardsList.rows().size)
        // The latest dialog is the history's loader; after the list is shown it must be closed.
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader is LoadingDialog)
        assertFalse(loader.isShowing)
        assertEquals(View.GONE, history.binding.errorView.visibility)
    }

    @Test
    fun aCardNoLongerBoundShowsTheErrorAndTakesNoScore() {
        // An unbound card makes the load fail, which shows the error view. Saving then gives the
        // failure toast and leaves 60 unshown.
        runBlocking { RetrofitClient.apiService.requestUnbindDevice(card.rid) }
        val rewards = launch<STAICardStudyRewardsAct>().get()
        assertEquals(View.VISIBLE, rewards.binding.errorView.visibility)
        rewards.binding.todayScoreSeekBar.progress = 60
        tap(rewards.binding.saveScoreText)
        assertEquals("打分失败，请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(rewards.binding.scoreText.text.toString() != "60")
    }
}

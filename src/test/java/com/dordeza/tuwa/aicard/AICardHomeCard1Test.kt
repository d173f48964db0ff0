/*
 * Drives the AI card's home inside the main screen. Books are pushed to the card and study is
 * recorded on the server first; then the home is launched, and its progress rows are read back
 * both as text and by view id. The first test also taps the device, rewards and book tiles, and
 * checks in tap order which activity each tap started. The second compares a finished book and a
 * cut-mode book, whose rows show running totals instead of today's counts.
 */
package com.dordeza.tuwa.aicard

import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.aicard.activity.STAICardInfoAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardProgressDetailAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardStudyRewardsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AICardHomeCard1Test : Card1TestBase() {

    @Test
    fun homeShowsTilesAndTodaysBookProgress() {
        pushBook(1, planId = 1)
        // Study must be recorded before cardHome launches, because the rows are read once after
        // the screen settles; the 3 passed here is the count the row's today view is expected to
        // show.
        server.recordStudy(card.rid, 1, System.currentTimeMillis(), 600, 3, 2)

        val home = cardHome()
        val rows = home.mBinding.ryStudyProgress.rows()
        val shown = rows.flatMap { texts(it) }
        println("home rows: $shown")
        assertTrue(shown.contains("今日学习"))
        val book = rows.first { texts(it).contains("三年级上册英语单词") }
        assertEquals("3", book.findViewById<TextView>(R.id.tv_today_study_count).text.toString())
        assertEquals("/5", book.findViewById<TextView>(R.id.tv_today_total_count).text.toString())

        tap(home.mBinding.llStudyDevice)
        // nextStarted pops the application's start queue, so each check has to follow its own tap
        // before the next tap is made.
        assertEquals(STAICardInfoAct::class.java.name, nextStarted()!!.component!!.className)
        tap(home.mBinding.tvStudyRewards)
        assertEquals(STAICardStudyRewardsAct::class.java.name, nextStarted()!!.component!!.className)
        tap(book.findViewById(R.id.cl_book_progress_container))
        val detail = nextStarted()!!
        assertEquals(STAICardProgressDetailAct::class.java.name, detail.component!!.className)
    }

    @Test
    fun finishedAndCutModeBooksShowTheirOwnTotals() {
        pushBook(5, planId = 2)
        pushBook(1, planId = 1, studyMode = 2)
        server.recordStudy(card.rid, 5, System.currentTimeMillis(), 900, 120, 0)
        server.recordStudy(card.rid, 1, System.currentTimeMillis(), 300, 7, 0)

        val rows = cardHome().mBinding.ryStudyProgress.rows().map { texts(it) }
        val finished = rows.first { it.contains("一年级上册生字") }
        assertTrue(finished.containsAll(listOf("累计学习100第1-8单元", "新词已学完")))
        val cut = rows.first { it.contains("三年级上册英语单词") }
        assertTrue(cut.contains("累计斩掉7Unit 1-6"))
    }
}

/*
 * Tests the report screen's three tabs against one day of recorded activity: a study record, four
 * arithmetic answers and two theme answers. The day tab uses `AiCardFragment`, the week tab
 * `AICardMainFragment` and the total tab `AICardStudyFragment`. Each tab's fragment is fetched
 * from the fragment manager after its tab is tapped.
 */
package com.dordeza.tuwa.aicard

import android.view.View
import com.dordeza.tuwa.ui.aicard.activity.STAICardReportAct
import com.dordeza.tuwa.ui.aicard.fragment.AICardMainFragment
import com.dordeza.tuwa.ui.aicard.fragment.AICardStudyFragment
import com.dordeza.tuwa.ui.aicard.fragment.AiCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking

class STAICardReportActTest : Card1TestBase() {

    /**
     * Throws if no fragment of that type has been added yet, so the tab must be tapped first.
     */
    private inline fun <reified F> STAICardReportAct.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun dayWeekAndTotalTabsShowWhatTheCardRecorded() {
        pushBook(1)
        val now = System.currentTimeMillis()
        server.recordStudy(card.rid, 1, now, 5400, 12, 4)
        // Four arithmetic results with three right: the day shows 4 in total and the week shows 3
        // right.
        listOf(true, true, false, true).forEach { server.recordArithmetic(card.rid, now, it) }
        server.recordThemeAnswer(card.rid, now, "英美文化", "节日", true)
        server.recordThemeAnswer(card.rid, now, "英美文化", "节日", false)

        val report = launch<STAICardReportAct>().get()
        // Lets the day tab's requests finish before its rows are read.
        settle()
        val day = report.page<AiCardFragment>().mBinding
        println("day: " + day.ryReportDayGeneral.rows().flatMap { texts(it) })
        assertTrue(day.ryReportDayGeneral.rows().flatMap { texts(it) }.containsAll(listOf("三年级上册英语单词", "12")))
        assertEquals("4", day.tvReportArithmeticTotal.text.toString())
        assertEquals(View.VISIBLE, day.llReportDayTheme.visibility)

        tap(report.binding().tvStudyReportWeek)
        val week = report.page<AICardMainFragment>().mBinding
        println("week: " + texts(week.root))
        assertEquals("三年级上册英语单词", week.tvLongestBookName.text.toString())
        assertTrue(week.rvStudyGeneral.rows().flatMap { texts(it) }.containsAll(listOf("三年级上册英语单词", "12")))
        assertEquals("3", week.tvReportArithmeticRight.text.toString())
        assertTrue(week.ryReportWeekTheme.rows().flatMap { texts(it) }.contains("节日"))

        tap(report.binding().tvStudyReportTotal)
        val total = report.page<AICardStudyFragment>().mBinding
        println("total: " + texts(total.root))
        // 5400 recorded becomes 5400 / 3600 = 1.5 hours, shown with two decimals.
        assertEquals("1.50", total.tvReportTotal.text.toString())
        assertEquals("学习总时长(小时)", total.tvReportTotalTitle.text.toString())
        assertEquals("12", total.tvReportSumDay.text.toString())
        // One recorded study day.
        assertEquals("1", total.tvReportCountDay.text.toString())
        // Right, right, wrong, right gives 2.
        assertEquals("2", total.tvReportArithmeticSeries.text.toString())
        // the beat share reads as a share: the figure with the layout's % beside it
        val defeat = texts(total.tvReportDefeat.parent as View).joinToString("")
        // The figure and the % are separate views, so the parent's texts are joined before
        // matching.
        assertTrue(defeat, defeat.matches(Regex("\\d+%")))
    }

    @Test
    fun aFailedDayReportShowsRetry() {
        // Unbinding through the API makes the day report request fail, so the day tab shows its
        // error view.
        runBlocking { RetrofitClient.apiService.requestUnbindDevice(card.rid) }
        val report = launch<STAICardReportAct>().get()
        settle()
        assertEquals(View.VISIBLE, report.page<AiCardFragment>().mBinding.clErrorView.visibility)
    }
}

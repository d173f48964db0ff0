/*
 * Tests the book progress detail as reached from the card home's progress list, and the plan
 * editor it opens. Study records are stored on the server before the home loads, so the list row
 * and the detail both read them. The plan change is checked in three places: the server's pushes,
 * and the home list row, which reloads without being relaunched.
 */
package com.dordeza.tuwa.aicard

import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.aicard.activity.STAICardEditPlanAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardProgressDetailAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class STAICardProgressDetailActTest : Card1TestBase() {

    @Test
    fun bookChartAndItsPlanChange() {
        pushBook(1, planId = 1)
        // The recorded 600 becomes the chart's only bar, and the 3 becomes the studied count.
        server.recordStudy(card.rid, 1, System.currentTimeMillis(), 600, 3, 2)
        val home = cardHome()
        val book = home.mBinding.ryStudyProgress.rows().first { texts(it).contains("三年级上册英语单词") }
        tap(book.findViewById(R.id.cl_book_progress_container))

        val detail = launch<STAICardProgressDetailAct>(nextStarted()).get()
        assertEquals("三年级上册英语单词", detail.binding.navBar.tvTitle.text.toString())
        assertEquals("86", detail.binding.totalCountText.text.toString())
        assertEquals("3", detail.binding.studyCountText.text.toString())
        // 3 of 86 is about 3.5%, which is shown as 3%.
        assertEquals("3%", detail.binding.curProgressText.text.toString())
        val bars = detail.binding.chartStudyLength.data.dataSets[0].entries
        assertEquals(listOf(600f), bars.map { it.y })

        tap(detail.binding.tvEditPlan)
        val edit = launch<STAICardEditPlanAct>(nextStarted()).get()
        // Plan 1 opens at index 0. Choosing index 2 stores planId 3, and the home row's daily
        // total becomes /20.
        assertEquals(0, edit.binding.wvBookPlan.selectedIndex)
        edit.binding.wvBookPlan.setSelectedIndex(2)
        tap(edit.binding.btnEditPlan)
        // the card home reloads its progress at once, so its loader came after the alert
        tap(viewWithText(ShadowDialog.getShownDialogs().last { it is NormalAlertDialog }.window!!.decorView, "确定")!!)
        assertTrue(edit.isFinishing)
        assertTrue(server.dump("pushes").contains("\"planId\":3"))
        val row = home.mBinding.ryStudyProgress.rows().first { texts(it).contains("三年级上册英语单词") }
        assertEquals("/20", row.findViewById<TextView>(R.id.tv_today_total_count).text.toString())
    }

    @Test
    fun aBookStudiedPastItsSizeShowsFull() {
        pushBook(5, planId = 2)
        // 120 studied in book 5 is more than its 100 entries. The count is capped at 100, and the
        // progress at 100%.
        server.recordStudy(card.rid, 5, System.currentTimeMillis(), 900, 120, 0)
        val home = cardHome()
        tap(home.mBinding.ryStudyProgress.rows().first { texts(it).contains("一年级上册生字") }.findViewById(R.id.cl_book_progress_container))
        val detail = launch<STAICardProgressDetailAct>(nextStarted()).get()
        assertEquals("100", detail.binding.studyCountText.text.toString())
        assertEquals("100%", detail.binding.curProgressText.text.toString())
    }
}

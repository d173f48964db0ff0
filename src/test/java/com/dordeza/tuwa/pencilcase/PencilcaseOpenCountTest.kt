package com.dordeza.tuwa.pencilcase

import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseOpenCountActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PencilcaseOpenCountTest : PencilcaseTestBase() {

    /** Job 48: pulling the day page syncs the case's usage counts over ff02 and shows today's opens. */
    @Test
    fun syncShowsTodaysOpenCount() {
        val main = startConnected()
        // 300 opens since the last sync wait on the case as history records, 150 packets
        val now = System.currentTimeMillis() / 1000
        repeat(300) { device.addHistory(now - it % 3, 1, 1) }
        tap(homeOf(main).binding.openCountImage)
        val screen = launch<PencilcaseOpenCountActivity>(shadowOf(main.get()).nextStartedActivity)
        val day = screen.get().dayFragment!!
        day.binding.dayRefreshLayout.autoRefresh()
        settle(40)
        assertEquals("今日共开盒300次", day.binding.titleTotalTimes.text.toString())
        assertEquals(300, PencilcaseManager.currentPencilcase!!.localUsedCountJsonModel!!.h.sum())
        assertTrue(device.receivedUsageJson!!.contains("\"h\":[") && device.history.isEmpty())

        // on a phone that kept no counts they come from the case's json alone; a packet of it
        // lost on the way is sent again and put back in its place
        PencilcaseManager.currentPencilcase!!.localUsedCountJsonModel = null
        device.loseOnce = 2
        day.binding.dayRefreshLayout.autoRefresh()
        settle(40)
        assertEquals(null, device.loseOnce)
        assertEquals("今日共开盒300次", day.binding.titleTotalTimes.text.toString())

        // the tabs read left to right in the pages' order; a tap on 周 shows the week page
        val b = screen.get().binding
        assertEquals(listOf("日", "周", "月"), listOf(b.tvDay, b.tvWeek, b.tvMonth).sortedWith(compareBy({ it.top }, { it.left })).map { it.text.toString() })
        tap(b.tvWeek)
        assertEquals(1, b.viewPager.currentItem)
    }
}

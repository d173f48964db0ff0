/*
 * Checks the pencil case home: the task list built from the case's check times and its surface
 * switch, claiming a task's coins, and that a phone-sized window lays out every row of the list.
 */
package com.dordeza.tuwa.pencilcase

import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

class PencilcaseHomeTest : PencilcaseTestBase() {

    /** Job 44: today's tasks come from the case's check times and switches; a done task gives coins. */
    @Test
    fun connectedCaseListsTodaysTasksAndClaimsCoins() {
        val main = startWithTasks()
        val case = PencilcaseManager.currentPencilcase!!
        val home = homeOf(main)
        val list = home.binding.todayCheckList
        assertEquals(listOf("00:00文具是否收纳整齐" to 5, "文具盒表面清洁" to 1),
            home.viewModel.adapter.tasks.map { it.title to it.state })

        // Row 1 is the surface task; claiming it gives 10 coins and moves its state from 1 to 3.
        tap(row(list, 1).findViewById<TextView>(R.id.tv_task_state))
        settle()
        assertEquals(10, case.coinCount)
        assertEquals(3, home.viewModel.adapter.tasks[1].state)
    }

    /** In a phone's window (real text metrics) the main screen's ScrollView holds every task of the list, not only those in its first screen. */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyTaskIsLaidOutInAPhoneWindow() {
        // Adds check times at 300, 600, 900 and 1200 seconds, which are 00:05 to 00:20.
        for (i in 1..4) device.checkTimes.add(i * 300L to 127)
        val list = homeOf(startConnected()).binding.todayCheckList
        assertEquals(4, list.adapter!!.itemCount)
        // childCount counts only rows that were laid out, so it equals the adapter's count only if
        // no row is left out.
        assertEquals(4, list.childCount)
    }
}

/*
 * Tests the check-time list and its editor against the simulated case. Each check time is a pair
 * of seconds since midnight and a days value. After every save or delete, the case's list is read
 * straight from device.checkTimes. openCheckTimes follows the home's edit link to the list screen,
 * and openRow follows a row to the editor, so every edit starts from a freshly opened list.
 */
package com.dordeza.tuwa.pencilcase

import android.view.View
import android.widget.CompoundButton
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class PencilcaseCheckTimeTest : PencilcaseTestBase() {

    /**
     * Takes a star-projected controller and casts it back for homeOf; callers pass the controller
     * returned by startConnected.
     */
    private fun openCheckTimes(main: ActivityController<*>): ActivityController<PencilcaseCheckTimeActivity> {
        tap(homeOf(main as ActivityController<com.dordeza.tuwa.ui.main.activity.STTuwaMainAct>).binding.editTimeText)
        val screen = launch<PencilcaseCheckTimeActivity>(shadowOf(main.get()).nextStartedActivity)
        settle()
        return screen
    }

    private fun openRow(screen: ActivityController<PencilcaseCheckTimeActivity>, i: Int): ActivityController<PencilcaseCheckTimeEditActivity> {
        tap(row(screen.get().binding.ryCheckTime, i))
        return launch(shadowOf(screen.get()).nextStartedActivity)
    }

    /** Job 47: check times are added, edited and deleted on the case; the ruler switch adds a home task. */
    @Test
    fun addEditDeleteCheckTimesAndRulerSwitch() {
        // 8 * 3600 is 28800 seconds, which is 08:00; it is the only row when the list first opens.
        device.checkTimes.add(8 * 3600L to 127)
        val main = startConnected()
        var screen = openCheckTimes(main)
        assertEquals(1, screen.get().adapter.items.size)

        // add 20:30 every day (the screen starts on work days)
        tap(screen.get().binding.navBar.tvRight)
        var edit = launch<PencilcaseCheckTimeEditActivity>(shadowOf(screen.get()).nextStartedActivity)
        edit.get().binding.wheelHour.wheelView.setCurrentIndex(20, false)
        edit.get().binding.wheelMinute.wheelView.setCurrentIndex(30, false)
        tap(edit.get().binding.tvEveryDay)
        tap(edit.get().binding.btnSave)
        settle(20)
        // The new time, 20 * 3600 + 1800 = 73800 (20:30), must sit ahead of 08:00 on the case with
        // days value 127, and the editor must close after saving.
        assertEquals(listOf(20 * 3600L + 1800 to 127, 8 * 3600L to 127), device.checkTimes)
        assertTrue(edit.get().isFinishing)

        // edit 08:00 to 07:15 (it stays every day), then delete 20:30
        screen = openCheckTimes(main)
        // Row 1 is 08:00 because the list shows the case's order; the editor opens with that row's
        // hour, 8, preselected.
        edit = openRow(screen, 1)
        assertEquals(8, edit.get().selectedHour)
        edit.get().binding.wheelHour.wheelView.setCurrentIndex(7, false)
        edit.get().binding.wheelMinute.wheelView.setCurrentIndex(15, false)
        tap(edit.get().binding.btnSave)
        settle(20)
        // 07:15 is 7 * 3600 + 900 = 26100. The edited entry comes first and keeps 127, and 20:30
        // moves to row 1, which is the row the delete below removes.
        assertEquals(listOf(7 * 3600L + 900 to 127, 20 * 3600L + 1800 to 127), device.checkTimes)

        screen = openCheckTimes(main)
        edit = openRow(screen, 1)
        tap(edit.get().binding.navBar.tvRight)
        settle(20)
        assertEquals(listOf(7 * 3600L + 900 to 127), device.checkTimes)

        // the ruler switch: the home lists the ruler task
        tap(screen.get().binding.switchRulerSelfTest.findViewById<CompoundButton>(R.id.switch_toggle))
        // Pausing and resuming the main screen makes the home reload its tasks. If the ruler task
        // is missing, the assertion message lists every task's title and state.
        main.pause().resume()
        settle(20)
        assertTrue(homeOf(main).viewModel.adapter.tasks.map { it.title to it.state }.toString(),
            homeOf(main).viewModel.adapter.tasks.any { it.title == "尺规是否齐全" && it.state == 1 })
    }

    /** Job 47: four check times are the most; the add button goes away. */
    @Test
    fun fourCheckTimesHideAdd() {
        // Hours 8 to 11 give exactly four entries, from 28800 to 39600 seconds.
        for (h in 8..11) device.checkTimes.add(h * 3600L to 127)
        val screen = openCheckTimes(startConnected())
        assertEquals(4, screen.get().adapter.items.size)
        assertEquals(View.GONE, screen.get().binding.navBar.tvRight.visibility)
    }
}

/*
 * Follows coins from the home's task list into the game screen. It also checks the debug screen's
 * coin and record tools, and the stationery screen's factory reset, against the simulated case.
 * The game screen is probed by flattening its window's view tree and picking out the status line
 * and buttons by their text.
 */
package com.dordeza.tuwa.pencilcase

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseDebugActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseLocalCrypto
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.unity.MainUnityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PencilcaseGameTest : PencilcaseTestBase() {

    /**
     * Lists a view and all of its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Job 52: coins earned on the home go to the game, which collects them once. */
    @Test
    fun earnedCoinsGoToTheGame() {
        val main = startWithTasks()
        val case = PencilcaseManager.currentPencilcase!!
        val list = homeOf(main).binding.todayCheckList
        // The type 2 task is the surface check that startWithTasks turns on. If it is missing,
        // indexOfFirst gives -1 and row then fails.
        val surface = homeOf(main).viewModel.adapter.tasks.indexOfFirst { it.type == 2 }
        tap(row(list, surface).findViewById<TextView>(R.id.tv_task_state))
        settle()

        tap(homeOf(main).binding.gameEnterImage)
        val game = launch<MainUnityActivity>(shadowOf(main.get()).nextStartedActivity)
        settle()
        val all = views(game.get().window.decorView)
        val status = all.filterIsInstance<TextView>().first { it.text.startsWith("设备") }
        // Opening the game hands over today's unclaimed coins: the status shows the 10 earned, and
        // the case's today count drops to 0.
        assertEquals("设备：TW2024000777\n金币：10", status.text.toString())
        assertEquals(0, case.todayUnconsumedCoinCount)

        tap(all.filterIsInstance<Button>().first { it.text == "领取全部金币" })
        settle()
        assertEquals(0, case.allUnconsumedCoinCount)
        // Collecting empties the case's unconsumed total while the shown count stays at 10; status
        // is the same view instance found before the tap.
        assertEquals("设备：TW2024000777\n金币：10", status.text.toString())
        tap(all.filterIsInstance<Button>().first { it.text == "返回" })
        settle()
        assertEquals(true, game.get().isFinishing)
    }

    /** Job 51: the debug screen adds game coins and resets the local check records; the stationery screen's factory reset erases the case's records. */
    @Test
    fun debugScreenAddsCoinsAndResetsRecords() {
        // A non-zero ruler time is stored first so that the reset's 0 can be told apart from it;
        // the default of -1 below would mark a missing value.
        PencilcaseLocalCrypto.writeRulerLastTime(12345L)
        val debug = launch<PencilcaseDebugActivity>()
        val before = PencilcaseLocalCrypto.getCoins()
        tap(debug.get().binding.itemAddGameCoin)
        assertEquals(before + 100, PencilcaseLocalCrypto.getCoins())
        tap(debug.get().binding.itemResetPencilcaseHistory)
        assertEquals(0L, SpUtil.getLong("kPencilcaseLocalRulerLastTime", -1L))

        tap(launch<PencilcaseStationeryActivity>().get().findViewById(R.id.factory_reset))
        assertEquals("设备未连接", ShadowToast.getTextOfLatestToast())
        val main = startConnected()
        tap(homeOf(main).binding.myStationeryImage)
        val screen = launch<PencilcaseStationeryActivity>(shadowOf(main.get()).nextStartedActivity)
        device.addHistory(System.currentTimeMillis() / 1000, 1, 1)
        // Cleared so that the check below only sees usage sent by the reset.
        device.receivedUsageJson = null
        tap(screen.get().findViewById(R.id.factory_reset))
        settle(20)
        // The reset must send usage whose h array is 24 zeros, send command 0x0D, and leave the
        // case with no history.
        assertTrue(device.receivedUsageJson!!.contains("\"h\":[" + List(24) { 0 }.joinToString(",") + "]"))
        assertTrue(0x0D in device.commands && device.history.isEmpty())
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())
    }
}

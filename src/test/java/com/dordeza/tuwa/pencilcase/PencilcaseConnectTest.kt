package com.dordeza.tuwa.pencilcase

import android.content.Intent
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Runs the connect screen against the simulated case and the test server. It checks both the
 * commands the case received and what the server stored. newCaseIsConnectedAndBound takes its
 * product from the server's product list, so the intent carries the same model the catalogue would
 * pass.
 */
class PencilcaseConnectTest : PencilcaseTestBase() {

    /** Job 45: a new case is found, connected, given the time and its SN read, then bound on the server. */
    @Test
    fun newCaseIsConnectedAndBound() {
        startApp()
        // first() throws if no product in any category passes isPencilcaseV1.
        val product = runBlocking { RetrofitClient.apiService.requestTuwaProducts() }.data()!!
            .flatMap { it.list }.first { it.isPencilcaseV1() }
        val intent = Intent().putExtra("tuwa.connect.new.device", true)
            .putExtra("tuwa.connect.new.product.baby.info", baby)
            .putExtra("tuwa.connect.new.product.info", product)
        launch<PencilcaseConnectActivity>(intent)
        settle(40)
        // Only the first three commands are checked, in the order they were sent.
        assertEquals(listOf(0x09, 0x02, 0x0C), device.commands.take(3))
        assertTrue(device.bound)
        // The relations dump also serves as the failure message.
        assertTrue(server.dump("relations"), server.dump("relations").contains("\"sn\":\"TW2024000777\""))
        assertEquals("文具盒添加成功", latestDialog().tvTitle!!.text.toString())
    }

    /** Job 45: the home's case reconnects only when the case in range has its SN. */
    @Test
    fun reconnectRejectsAnotherCase() {
        // The server's binding names a different SN from the one the case in range reports.
        bindOnServer("TW2024000999")
        val main = startApp()
        val connect = tapCase(main)
        assertFalse(connect.get().isFinishing)
        assertEquals("当前连接的设备不是小明的途蛙智能文具盒，请重新连接", latestDialog().tvTitle!!.text.toString())
    }

    /** Job 45: skipping the reconnect stops it, leaves the connect screen and opens the case's info. */
    @Test
    fun skipStopsReconnectAndOpensInfo() {
        bindOnServer()
        val main = startApp()
        tap(homeOf(main).binding.pencilcaseImage)
        val connect = launch<PencilcaseConnectActivity>(shadowOf(main.get()).nextStartedActivity)
        tap(connect.get().binding.navBar.tvRight)
        // The info screen starts and the connect screen finishes at the tap itself, before pending
        // work is settled; the settle afterwards checks that the reconnect does not come back.
        assertEquals(PencilcaseInfoActivity::class.java.name, shadowOf(connect.get()).nextStartedActivity.component!!.className)
        assertTrue(connect.get().isFinishing)
        settle(40)
        assertFalse(PencilcaseManager.isConnected())
    }
}

/*
 * Opens the info screen from the home's case image, checks the values read from the simulated
 * case, then confirms an unbind.
 */
package com.dordeza.tuwa.pencilcase

import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PencilcaseInfoTest : PencilcaseTestBase() {

    /** Job 46: the info screen reads battery, SN and firmware from the case; unbinding clears both sides. */
    @Test
    fun showsCaseInfoAndUnbinds() {
        val main = startConnected()
        tap(homeOf(main).binding.pencilcaseImage)
        val info = launch<PencilcaseInfoActivity>(shadowOf(main.get()).nextStartedActivity)
        settle(20)
        val b = info.get().binding
        assertEquals(listOf("86%", "TW2024000777", "1.0.3"),
            listOf(b.powerText.text.toString(), b.snText.text.toString(), b.firmwareText.text.toString()))

        tap(b.unbindButton)
        // The alert's right button confirms the unbind; after settling, the server's relations
        // must be empty and the case no longer bound.
        tap(latestDialog().tvRight!!)
        settle(40)
        assertEquals("[]", server.dump("relations"))
        assertFalse(device.bound)
    }
}

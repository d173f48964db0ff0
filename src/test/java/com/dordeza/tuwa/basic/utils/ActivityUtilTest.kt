/*
 * Checks ActivityUtil's record of open screens. Three bare activities are set up in order; the
 * last is current; closing all but one class finishes the others; a destroyed screen drops out, so
 * the one below becomes current.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The screen stack that logging out and finishing a flow rest on (closeAllActivityWithout keeps
 * one screen, closeAllActivity leaves none).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityUtilTest {

    /**
     * These are empty activities, so each has its own class to keep or close by.
     */
    class FirstAct : Activity()
    class KeptAct : Activity()
    class LastAct : Activity()

    @Test
    fun closingAllButOneScreenFinishesTheOthers() {
        val first = Robolectric.buildActivity(FirstAct::class.java).setup().get()
        val kept = Robolectric.buildActivity(KeptAct::class.java).setup().get()
        val last = Robolectric.buildActivity(LastAct::class.java).setup().get()
        /**
         * The most recently set-up screen is the current one.
         */
        assertEquals(last, ActivityUtil.getCurrentActivity())

        ActivityUtil.closeAllActivityWithout(KeptAct::class.java)

        assertTrue(first.isFinishing)
        assertTrue(last.isFinishing)
        assertFalse(kept.isFinishing)

        /**
         * closeAllActivity finishes the screen that was kept before.
         */
        ActivityUtil.closeAllActivity()
        assertTrue(kept.isFinishing)
    }

    @Test
    fun aDestroyedScreenLeavesTheStack() {
        val below = Robolectric.buildActivity(FirstAct::class.java).setup().get()
        val top = Robolectric.buildActivity(LastAct::class.java).setup()
        top.pause().stop().destroy()
        // After the top screen is destroyed, the screen below it is reported as current.
        assertEquals(below, ActivityUtil.getCurrentActivity())
    }
}

package com.dordeza.tuwa.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.lastClickTime
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/** The base of the tests of ui/main's scanner, catalogue, messages and tabs, settings, feedback and orders. */
abstract class MoreTestBase : AppTestBase() {

    /** FileProvider keeps its roots per JVM, and each test has other storage folders. */
    @Before
    fun forgetFileProviderRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)) { (cache.get(null) as HashMap<*, *>).clear() }
    }

    /** Screens stay alive after a test: their requests still on the way are answered before the server stops. */
    @After
    fun letRequestsFinish() = settle()

    /** A click the way a user makes it: the app drops clicks within 700 ms of the last one. */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
        settle(2)
    }

    /** Settles until cond holds (pull-to-refresh animates before it asks; the first request may take seconds). */
    fun until(cond: () -> Boolean) {
        repeat(100) {
            if (cond()) return
            settle(1)
        }
    }

    /** Taps the button or item showing text in the latest dialog. */
    fun tapInDialog(text: String) = tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)

}

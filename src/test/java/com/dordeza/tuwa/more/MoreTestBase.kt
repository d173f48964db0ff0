/*
 * The base class for these screen tests adds three things to AppTestBase: it clears FileProvider's
 * static root cache before each test, lets pending requests finish after each test, and provides
 * until, which waits on a boolean condition.
 */
package com.dordeza.tuwa.more

import androidx.core.content.FileProvider
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.start.await
import org.junit.After
import org.junit.Before

/** The base of the tests of ui/main's scanner, catalogue, messages and tabs, settings, feedback and orders. */
abstract class MoreTestBase : AppTestBase() {

    /** FileProvider keeps its roots per JVM, and each test has other storage folders. */
    @Before
    fun forgetFileProviderRoots() {
        // Reads the private static field by reflection and clears the map while holding a lock on
        // that same map, so roots from an earlier test's folders are not reused.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        synchronized(cache.get(null)) { (cache.get(null) as HashMap<*, *>).clear() }
    }

    /** Screens stay alive after a test: their requests still on the way are answered before the server stops. */
    @After
    fun letRequestsFinish() = settle()

    override val tapRounds = 2

    /** Settles until cond holds (pull-to-refresh animates before it asks; the first request may take seconds). */
    fun until(cond: () -> Boolean) {
        // takeIf turns false into null, and await keeps waiting while it gets null.
        await { cond().takeIf { it } }
    }

}

/*
 * Sets LogUtil up the way the app does, logs one formatted entry, and then polls for the day's CSV
 * file to check the line it holds.
 */
package com.dordeza.tuwa.basic.utils.log

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The log files that the about screen zips and shares: LogUtil.init as TuwaApplication calls it
 * writes each entry as a line of the day's file.
 */
@RunWith(RobolectricTestRunner::class)
class LogUtilTest {

    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(app.cacheDir, "log-test")
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun waitForFile(file: File): String {
        val until = System.currentTimeMillis() + 5000
        // The loop polls every 20 ms for up to 5 seconds until the file holds the entry. It then
        // reads the file anyway, so a timeout shows up as a failed assertion.
        while (System.currentTimeMillis() < until && !(file.exists() && file.readText().contains("欢迎"))) {
            Thread.sleep(20)
        }
        return file.readText()
    }

    @Test
    fun entriesGoToTheDaysFile() {
        LogUtil.init(app, "log", folder.path, Log.DEBUG, 5, true)
        LogUtil.i("欢迎 %s", "途蛙")

        // The file name is the day in yyyy-MM-dd followed by _0.csv.
        val text = waitForFile(File(folder, dayFormat.format(Date()) + "_0.csv"))
        assertTrue(text, text.contains(",INFO,log,欢迎 途蛙"))
        // Exactly one non-empty line proves the entry was written once.
        assertEquals(1, text.lines().count { it.isNotEmpty() })
    }
}

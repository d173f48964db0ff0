package com.dordeza.tuwa.basic.utils.log

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The log files that the about screen zips and shares: LogUtil.init as TuwaApplication calls it
 * writes each entry as a line of the day's file, and drops the files of days no longer kept.
 */
@RunWith(RobolectricTestRunner::class)
class LogUtilTest {

    private val app = RuntimeEnvironment.getApplication()
    private val folder = File(app.filesDir, "log")
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun waitForFile(file: File): String {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until && !(file.exists() && file.readText().contains("欢迎"))) {
            Thread.sleep(20)
        }
        return file.readText()
    }

    @Test
    fun entriesGoToTheDaysFileAndOldDaysAreDropped() {
        folder.mkdirs()
        val old = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -5) }
        val kept = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -4) }
        val oldFile = File(folder, dayFormat.format(old.time) + "_0.csv").apply { writeText("old") }
        val keptFile = File(folder, dayFormat.format(kept.time) + "_0.csv").apply { writeText("kept") }
        val otherFile = File(folder, "notes.txt").apply { writeText("other") }

        LogUtil.init(app, "log", folder.path, Log.DEBUG, 5, true)
        LogUtil.i("欢迎 %s", "途蛙")

        val text = waitForFile(File(folder, dayFormat.format(Date()) + "_0.csv"))
        assertTrue(text, text.contains(",INFO,log,欢迎 途蛙"))
        assertEquals(1, text.lines().count { it.isNotEmpty() })
        assertFalse(oldFile.exists())
        assertTrue(keptFile.exists())
        assertTrue(otherFile.exists())
    }
}

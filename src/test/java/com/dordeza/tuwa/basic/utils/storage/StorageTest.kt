/*
 * Runs STStorageUtil against a BackendServer started once for the class, with the server's URL
 * passed in through a system property. The test uploads a file, checks the server holds the same
 * bytes under the same bucket and key, and then downloads it to a new file. Both transfers report
 * through one callback, and waitFor idles the main looper until the expected number of outcomes
 * has arrived.
 */
package com.dordeza.tuwa.basic.utils.storage

import android.os.Looper
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's storage code (STStorageUtil over the AWS SDK's TransferUtility) against the stand-in
 * server: an upload is stored, and downloads back.
 */
@RunWith(RobolectricTestRunner::class)
class StorageTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port. baseUrl then carries the port it got.
            server = BackendServer(0).start()
            System.setProperty("tuwa.storage.url", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // The property is cleared so that test classes run later do not see this server's URL.
            System.clearProperty("tuwa.storage.url")
        }
    }

    @Test
    fun aFileUploadedThroughStorageIsStoredAndDownloadsBack() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "book.txt").apply { writeText("第一章 途蛙") }
        val storage = STStorageUtil.getInstances(context)
        // One outcome is recorded per finished transfer, so the count shows how many transfers
        // have ended.
        val done = mutableListOf<String>()
        val callback = object : IS3StorageCallback {
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            override fun onSuccess() { done.add("ok") }
            override fun onError(ex: Exception?) { done.add("error: $ex") }
        }
        storage.uploadInServer("storage.files.example", "book/custom_v1/1/ebook_1.hd", file, callback)
        waitFor { done.size == 1 }
        assertEquals(listOf("ok"), done)
        // The server must hold the file's exact bytes under the bucket and key used for the
        // upload.
        assertArrayEquals(file.readBytes(), server.`object`("storage.files.example", "book/custom_v1/1/ebook_1.hd"))

        val copy = File(context.cacheDir, "copy.txt")
        storage.downloadInServer("storage.files.example", "book/custom_v1/1/ebook_1.hd", copy, callback)
        waitFor { done.size == 2 }
        assertEquals(listOf("ok", "ok"), done)
        assertEquals("第一章 途蛙", copy.readText())
    }

    private fun waitFor(condition: () -> Boolean) {
        // The wait lasts up to 10 seconds. On a timeout it returns silently, and the next
        // assertion fails.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // The main looper is idled on each pass so that callbacks queued on it can run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/*
 * Reads an e-book end to end. 120 numbered lines are stored on the server under the book's path,
 * and the book is opened from the list into its detail and then the reader, whose rows must equal
 * the lines. The reader is scrolled, closed and destroyed, and a fresh reader must restore the
 * same first line at the same pixel offset. Last, the detail's device picker pushes the book to
 * the bound card, which is checked in the server's pushes record.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookDetailAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookReadAct
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import kotlinx.coroutines.runBlocking
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class STAICardCustomEBookReadActTest : CustomBookTestBase() {

    /**
     * The topmost row on screen belongs to the first visible position; its text view holds that
     * line.
     */
    private fun firstLineInSight(read: STAICardCustomEBookReadAct): TextView {
        val manager = read.binding.rvContent.layoutManager as LinearLayoutManager
        return manager.findViewByPosition(manager.findFirstVisibleItemPosition())!!.findViewById(R.id.tv_line_content)
    }

    /** Job 43: an e-book opened from my list is downloaded and read, reopens at the line the reader left, then is pushed to a device picked from the list. */
    @Test
    fun readsAnEBookAndReopensItWhereLeft() {
        login()
        val rid = bindAICard()
        val lines = (1..120).map { "第${it}行" }
        // The object key lacks the leading slash that the download path below carries.
        server.putObject("storage.files.example", "book/custom_v1/e1.hd", lines.joinToString("\n").toByteArray())
        val id = runBlocking {
            RetrofitClient.apiService.requestAddCustomEBook(STAICardCustomEBookModel().apply {
                name = "长篇"; downloadUrl = "/book/custom_v1/e1.hd"; description = "第1行..."; fileSize = 900
            })
        }.data().id

        val list = launch<STAICardCustomEBookAct>().get()
        tap(list.binding.ryAicardCustomEbook.row(1).findViewById(R.id.cl_custom_book_container))
        val detail = launch<STAICardCustomEBookDetailAct>(shadowOf(list).nextStartedActivity).get()
        assertEquals("长篇", detail.binding.tvEbookName.text.toString())
        tap(detail.binding.cvRead)
        // The controller is kept so the first reader can be paused, stopped and destroyed later.
        val reading = launch<STAICardCustomEBookReadAct>(shadowOf(detail).nextStartedActivity)
        settle()
        val read = reading.get()
        assertEquals(lines, (read.binding.rvContent.adapter as AiCardMultiTypeAdapter).items)
        assertEquals("第1行", firstLineInSight(read).text.toString())

        // read on to line 112 (its top a little above the list's edge), leave and open the book again
        (read.binding.rvContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(111, -6)
        settle()
        tap(read.binding.nav.imgBack)
        assertTrue(read.isFinishing)
        // Runs the first reader through its remaining lifecycle, so the second reader opens only
        // after the first has been stopped and destroyed.
        reading.pause().stop().destroy()
        tap(detail.binding.cvRead)
        val again = launch<STAICardCustomEBookReadAct>(shadowOf(detail).nextStartedActivity).get()
        settle()
        assertEquals("第112行", firstLineInSight(again).text.toString())
        // The pixel offset is restored exactly, not just the line.
        assertEquals(-6, (again.binding.rvContent.layoutManager as LinearLayoutManager).findViewByPosition(111)!!.top)

        tap(detail.binding.cvPush)
        // The picker is a fragment on the detail screen, found by its tag.
        val picker = detail.supportFragmentManager.findFragmentByTag("STAICardCustomBookChooseDeviceFragment")!!
        val devices = picker.requireView().findViewById<RecyclerView>(R.id.ry_custom_book_choose_device)
        tap(devices.row(0).findViewById(R.id.cl_item_custom_book_push_device_container))
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast())
        // The push record pairs the bound card's relation id with the e-book's id.
        assertTrue(server.dump("pushes").contains("\"rid\":$rid,\"bookId\":$id"))
    }
}

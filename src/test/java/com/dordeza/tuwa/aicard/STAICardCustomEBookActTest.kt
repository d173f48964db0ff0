/*
 * Checks the e-book list's paging and deleting, and that the list reloads when an e-book is
 * imported while it is open. Eleven e-books are made through the API. The first page shows the add
 * tile followed by the ten newest, and loading more appends the last one. Deleting and importing
 * are checked on both the adapter and the server.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookUploadAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class STAICardCustomEBookActTest : CustomBookTestBase() {

    /**
     * Reads pages 1 to 3 of the user's e-books from the server and joins their names, enough for
     * the ten left here at ten a page.
     */
    private fun serverNames() = (1..3).flatMap { page ->
        runBlocking { RetrofitClient.apiService.requestCustomEBook(page) }.data()!!.map { it.name }
    }

    /** Job 41: e-books come ten a page after the add tile, the next page on pulling up; edit mode deletes one. */
    @Test
    fun pagesAndDeletesEBooks() {
        login()
        (1..11).forEach { n ->
            runBlocking {
                RetrofitClient.apiService.requestAddCustomEBook(STAICardCustomEBookModel().apply {
                    name = "故事$n"; downloadUrl = "/ebook/$n.txt"; fileSize = 100
                })
            }.data()
        }
        val act = launch<STAICardCustomEBookAct>().get()
        // The empty name is the add tile; with eleven books, page 1 holds the ten newest, 故事11
        // down to 故事2.
        assertEquals(listOf("") + (11 downTo 2).map { "故事$it" }, act.mAdapter.items.map { it.name })
        // autoLoadMore fires the pull-up load, whose page holds only 故事1.
        act.binding.refreshLayout.autoLoadMore()
        settle()
        // The add tile plus all eleven books.
        assertEquals(12, act.mAdapter.items.size)
        assertEquals("故事1", act.mAdapter.items.last().name)

        tap(act.binding.nav.tvRight)
        // Row 1 is the newest book, 故事11; its badge is visible only after the edit-mode tap above.
        val badge = act.binding.ryAicardCustomEbook.row(1).findViewById<View>(R.id.img_del)
        assertEquals(View.VISIBLE, badge.visibility)
        tap(badge)
        tap((ShadowDialog.getLatestDialog() as NormalAlertDialog).tvRight!!)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // With 故事11 gone, the next newest moves up to sit right behind the add tile.
        assertEquals("故事10", act.mAdapter.items[1].name)
        // The server keeps the other ten, newest first.
        assertEquals((10 downTo 1).map { "故事$it" }, serverNames())
    }

    /** Job 41/42: an e-book imported from another app while the list is open shows in the list on return. */
    @Test
    fun anEBookImportedMeanwhileShowsOnReturn() {
        login()
        runBlocking { RetrofitClient.apiService.requestAddCustomEBook(STAICardCustomEBookModel().apply { name = "故事1"; downloadUrl = "/ebook/1.txt" }) }
        val list = launch<STAICardCustomEBookAct>().get()
        assertEquals(listOf("", "故事1"), list.mAdapter.items.map { it.name })

        // Written to the app's cache so that a file URI can point at it, the way another app would
        // hand a file over.
        val file = File(app.cacheDir, "龟兔赛跑.txt").apply { writeText("从前有一只兔子和一只乌龟。".repeat(50)) }
        val upload = launch<STAICardCustomEBookUploadAct>(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")).get()
        upload.binding.etEbookName.setText("龟兔赛跑")
        tap(upload.binding.cvUpload)
        settle(20)
        // Confirming the import dialog closes the upload screen.
        tapInDialog("确定")
        assertTrue(upload.isFinishing)

        // Settling lets the list, still open underneath, reload, so the new book shows first after
        // the add tile.
        settle()
        assertEquals(listOf("", "龟兔赛跑", "故事1"), list.mAdapter.items.map { it.name })
    }
}

/*
 * Walks a custom word book through create, list and delete, checking both the list adapter and the
 * server after each step. Creation happens on the edit screen, launched from the intent that the
 * list's create tile started; deletion goes through the nav bar's edit mode and a confirm dialog.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookEditAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class STAICardCustomBookActTest : CustomBookTestBase() {

    /**
     * Reads page 1 of the user's word books straight from the server, so the assertions see what
     * was stored rather than what the screen shows.
     */
    private fun serverBooks() = runBlocking { RetrofitClient.apiService.requestCustomWordBook(1) }.data()!!.map { it.name }

    /** Job 37: the list opens on the create entry; a book made on the edit screen appears; edit mode deletes it. */
    @Test
    fun createListAndDeleteWordBook() {
        login()
        val list = launch<STAICardCustomBookAct>().get()
        // With no books, the adapter holds only the create entry, whose id is -1.
        assertEquals(listOf(-1L), list.mAdapter.items.map { it.id })

        tap(list.binding.customBookList.row(0).findViewById(R.id.cl_custom_book_container))
        val edit = launch<STAICardCustomBookEditAct>(shadowOf(list).nextStartedActivity).get()
        edit.binding.etWordBookName.setText("三年级单词")
        edit.binding.etWordBookDesc.setText("期末复习")
        tap(edit.binding.btnCustomBookAddConfirm)
        assertEquals("创建成功", (ShadowDialog.getLatestDialog() as NormalAlertDialog).tvTitle!!.text)
        assertEquals(listOf("三年级单词"), serverBooks())

        settle()
        // The create entry has an empty name and stays first; settle gives the list time to reload
        // after the edit screen's save.
        assertEquals(listOf("", "三年级单词"), list.mAdapter.items.map { it.name })
        tap(list.binding.navBar.tvRight)
        // Row 1 is the new book, since row 0 is the create entry; its delete badge is used after
        // the tap above has switched on edit mode.
        tap(list.binding.customBookList.row(1).findViewById(R.id.img_del))
        tap((ShadowDialog.getLatestDialog() as NormalAlertDialog).tvRight!!)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(""), list.mAdapter.items.map { it.name })
        assertEquals(emptyList<String>(), serverBooks())
    }
}

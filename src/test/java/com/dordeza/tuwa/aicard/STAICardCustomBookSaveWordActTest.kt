/*
 * Follows a word book from the list through its word screen and the typed-word input to the save
 * screen. There, typed words are matched against the word library and the chosen ones are saved.
 * After the save, the test checks which screens finish, the server's count and word ids, and the
 * uploaded file. The file's size must equal the recorded size, and its text must hold the chosen
 * word in lower case. A second pass types another word and checks that the book keeps its first
 * word and adds the new one.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookInputWordAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookSaveWordAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookWordAct
import com.dordeza.tuwa.ui.aicard.adapter.WordHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class STAICardCustomBookSaveWordActTest : CustomBookTestBase() {

    /** Job 39: typed words are matched against the word library; the chosen ones are built into the book's file, uploaded and recorded. */
    @Test
    fun typedWordsAreMatchedAndSavedIntoTheBook() {
        login()
        val api = RetrofitClient.apiService
        runBlocking { api.requestAddCustomWordBook(STAICardCustomBookModel().apply { name = "水果"; description = "d" }) }.data()

        val list = launch<STAICardCustomBookAct>().get()
        // Row 1 is the book, as row 0 is the create entry.
        tap(list.binding.customBookList.row(1).findViewById(R.id.cl_custom_book_container))
        val words = launch<STAICardCustomBookWordAct>(shadowOf(list).nextStartedActivity).get()
        tap(words.binding.btnCustomBookAddStudy)
        val input = launch<STAICardCustomBookInputWordAct>(shadowOf(words).nextStartedActivity).get()
        // Three lines give three typed words; the capitalised first word still matches, as the
        // lowercase word in the saved file shows below.
        input.binding.etContent.setText("Apple\nzzz\npear")
        tap(input.binding.btnConfirm)

        val save = launch<STAICardCustomBookSaveWordAct>(shadowOf(input).nextStartedActivity).get()
        // One existInBook value per typed word, in typed order; the 2 belongs to the word the
        // library lacks, and the two library words read 0.
        assertEquals(listOf(0, 2, 0), save.wordAdapter.items.map { it.existInBook })
        // new words come chosen; pear is left out
        tap((save.binding.ryCustomBookWordSave.holder(2) as WordHolder).container)
        tap(save.binding.btnCustomBookWordSave)
        // The save asks for confirmation first; the right button confirms it.
        tap((ShadowDialog.getLatestDialog() as NormalAlertDialog).tvRight!!)
        // Twenty settle rounds give building, uploading and recording the file time to finish
        // before the result dialog is looked for.
        settle(20)
        // the save tells the card home too, which may reload (its loader comes after the alert)
        val saved = ShadowDialog.getShownDialogs().last { it is NormalAlertDialog }.window!!.decorView
        assertTrue(viewWithText(saved, "保存成功") != null)
        tap(viewWithText(saved, "确定")!!)
        // Confirming the result closes the save screen.
        assertTrue(save.isFinishing)
        // The input and word screens close with it, but the list stays open for the second pass.
        assertTrue(input.isFinishing && words.isFinishing && !list.isFinishing)

        val book = runBlocking { api.requestCustomWordBook(1) }.data()!!.single()
        assertEquals(1, book.count)
        // The book's word list holds only the one chosen id.
        assertEquals(listOf("1"), runBlocking { api.requestCustomWordBookWordList(book.id) }.data())
        // Object keys are stored without the leading slash that the recorded download path
        // carries.
        val file = server.`object`("p.s3.example", book.downloadUrl.removePrefix("/"))
        assertEquals(book.fileSize, file.size.toLong())
        val content = String(file, Charsets.UTF_8)
        assertTrue(content.contains("apple") && !content.contains("pear"))

        // a second save keeps the book's words and adds the new ones
        tap(list.binding.customBookList.row(1).findViewById(R.id.cl_custom_book_container))
        val again = launch<STAICardCustomBookWordAct>(shadowOf(list).nextStartedActivity).get()
        // The reopened word screen turns the saved ids back into words.
        assertEquals(listOf("apple"), again.mAdapter.items.map { it.word })
        tap(again.binding.btnCustomBookAddStudy)
        val input2 = launch<STAICardCustomBookInputWordAct>(shadowOf(again).nextStartedActivity).get()
        input2.binding.etContent.setText("pear")
        tap(input2.binding.btnConfirm)
        // pear is saved this time because the input holds only it, and new words come chosen.
        tap(launch<STAICardCustomBookSaveWordAct>(shadowOf(input2).nextStartedActivity).get().binding.btnCustomBookWordSave)
        tap((ShadowDialog.getLatestDialog() as NormalAlertDialog).tvRight!!)
        settle(20)
        val both = runBlocking { api.requestCustomWordBook(1) }.data()!!.single()
        assertEquals(2, both.count)
        // The word saved first keeps its id at the front of the list after the second save.
        assertEquals("1", runBlocking { api.requestCustomWordBookWordList(both.id) }.data()!!.first())
        val bothContent = String(server.`object`("p.s3.example", both.downloadUrl.removePrefix("/")), Charsets.UTF_8)
        assertTrue(bothContent.contains("apple") && bothContent.contains("pear"))
    }
}

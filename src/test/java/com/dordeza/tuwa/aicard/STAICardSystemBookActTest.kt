/*
 * Tests the book category grid, the book screen's sub-category tabs, and the publisher-grouped
 * book list inside `SystemBookFragment`. The first test follows the user's path through the grid
 * and the book list, relaunching each started intent, until a book's tap hands its model to the
 * detail screen. The second test covers the pinned group header and the publisher picker. The
 * third stops the server and checks both screens' error views.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardSrcCategoryAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookDetailAct
import com.dordeza.tuwa.ui.aicard.fragment.SystemBookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import picker.OptionPickerDialog

/** Book categories, their sub-category tabs, the publishers' groups of books, and a book's tap. */
class STAICardSystemBookActTest : CardStoreTestBase() {

    /**
     * Only for laid-out positions; `!!` throws otherwise.
     */
    private fun RecyclerView.itemAt(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Searches the dialog's window depth-first for the confirm text, resolved with the dialog's
     * own context. `!!` throws if it is absent.
     */
    private fun confirmOf(dialog: OptionPickerDialog): View {
        fun find(v: View): View? = if (v is TextView && v.text == dialog.context.getString(R.string.confirm)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.window!!.decorView)!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aCategoryOpensItsTabsAndABookOpensItsDetail() {
        bindCurrentCard()
        val categories = launch<STAICardSrcCategoryAct>().get()
        val grid = categories.binding.srcCategoryList
        // Two categories are shown, with 英语 first.
        assertEquals(2, grid.adapter!!.itemCount)
        val english = grid.itemAt(0)
        assertEquals("英语", english.text(R.id.tv_book_category_name))
        tap(english.findViewById(R.id.cl_book_category_container))
        // The tap starts the book screen with the category; that intent is relaunched as is.
        val started = shadowOf(categories).nextStartedActivity
        assertEquals(STAICardSystemBookAct::class.java.name, started.component!!.className)

        val books = launch<STAICardSystemBookAct>(started).get()
        assertEquals("英语", books.binding.navBar.tvTitle.text.toString())
        assertEquals(2, books.binding.tabs.tabCount)
        assertEquals("小学英语", (books.binding.tabs.getTabAt(0)!!.customView as TextView).text.toString())
        val page = books.supportFragmentManager.fragments.filterIsInstance<SystemBookFragment>().first()
        // The first tab's page holds sub-category 3 (小学英语), not the parent category.
        assertEquals(3L, page.category.id)
        val list = page.binding.ryStudyMachineBook
        assertEquals(5, list.adapter!!.itemCount) // 人教版 with two books, 外研版 with one
        assertEquals("人教版", list.itemAt(0).text(R.id.tv_section_title))
        // Position 2 is the second book under the 人教版 header.
        val book = list.itemAt(2)
        assertEquals("三年级下册英语单词", book.text(R.id.tv_book_name))
        // The content count joins the book's 92 with its unit range.
        assertEquals("共92Unit 1-6", book.text(R.id.tv_content_count))

        tap(book.findViewById(R.id.cl_book_container))
        val detail = shadowOf(books).nextStartedActivity
        assertEquals(STAICardSystemBookDetailAct::class.java.name, detail.component!!.className)
        // The detail receives the whole book model as a serializable extra.
        assertEquals(2L, (detail.getSerializableExtra("tuwa.study.machine.book.info") as STAICardSystemBookModel).bookId)
    }

    @Test
    fun aGroupsPublisherChoiceLoadsThatPublishersBooks() {
        bindCurrentCard()
        val english = STAICardSrcCategoryModel().apply { id = 1; name = "英语" }
        val books = launch<STAICardSystemBookAct>(Intent().putExtra("tuwa.study.machine.book.category", english)).get()
        val list = books.supportFragmentManager.fragments.filterIsInstance<SystemBookFragment>().first().binding.ryStudyMachineBook
        assertEquals("人教版", list.itemAt(0).text(R.id.tv_book_press))
        // the top group's header stays pinned over the list while its books scroll, and takes the tap
        val sticky = (list.parent as ViewGroup).getChildAt(1)
        // Scrolls the first row 10 pixels past its own height so it leaves the screen. Idling the
        // looper then runs the layout and the header update.
        list.scrollBy(0, list.itemAt(0).height + 10)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, sticky.visibility)
        assertTrue(sticky.height > 0)
        // A translation of 0 means the next group's header is not pushing it up.
        assertEquals(0f, sticky.translationY)
        assertTrue((list.findViewHolderForAdapterPosition(0)?.itemView?.bottom ?: 0) <= 0) // its own row scrolled away
        assertEquals("人教版", sticky.text(R.id.tv_book_press))
        // A fully opaque background covers the rows that scroll beneath it.
        assertEquals(255, ((sticky as ViewGroup).getChildAt(0).background as ColorDrawable).alpha) // hides the rows under it
        tap(sticky.findViewById(R.id.tv_section_title))
        // A tap on the pinned title is taken by the header and does not reach the book row under
        // it.
        assertEquals(null, shadowOf(books).nextStartedActivity) // the book beneath its title doesn't open
        // The pinned press row opens the same picker as the header in the list.
        tap(sticky.findViewById(R.id.cl_book_press))
        assertTrue(ShadowDialog.getLatestDialog() is OptionPickerDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // Scrolls back so that the picker used next comes from the header in the list.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        tap(list.itemAt(0).findViewById(R.id.cl_book_press))
        val picker = ShadowDialog.getLatestDialog() as OptionPickerDialog
        // Index 1 is 外研版. Confirming reloads the first group with that publisher's books.
        picker.setSelectedIndex(1)
        confirmOf(picker).performClick()
        settle()
        assertEquals(4, list.adapter!!.itemCount) // 外研版 with one book, then the second group
        assertEquals("外研版", list.itemAt(0).text(R.id.tv_book_press))
        assertEquals("外研版三年级起点单词", list.itemAt(1).text(R.id.tv_book_name))
    }

    @Test
    fun withoutTheServerBothScreensShowRetry() {
        bindCurrentCard()
        // With the server stopped, both the category grid and the book screen show their error
        // views.
        server.stop()
        assertEquals(View.VISIBLE, launch<STAICardSrcCategoryAct>().get().binding.errorView.visibility)
        val english = STAICardSrcCategoryModel().apply { id = 1; name = "英语" }
        val intent = Intent().putExtra("tuwa.study.machine.book.category", english)
        assertEquals(View.VISIBLE, launch<STAICardSystemBookAct>(intent).get().binding.clError.visibility)
    }
}

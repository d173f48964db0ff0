package com.dordeza.tuwa.aicard

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class STAICardCustomEBookActTest : CustomBookTestBase() {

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
        assertEquals(listOf("") + (11 downTo 2).map { "故事$it" }, act.mAdapter.items.map { it.name })
        act.binding.refreshLayout.autoLoadMore()
        settle()
        assertEquals(12, act.mAdapter.items.size)
        assertEquals("故事1", act.mAdapter.items.last().name)

        tap(act.binding.nav.tvRight)
        val badge = act.binding.ryAicardCustomEbook.row(1).findViewById<View>(R.id.img_del)
        assertEquals(View.VISIBLE, badge.visibility)
        tap(badge)
        tap((ShadowDialog.getLatestDialog() as NormalAlertDialog).tvRight!!)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals("故事10", act.mAdapter.items[1].name)
        assertEquals((10 downTo 1).map { "故事$it" }, serverNames())
    }
}

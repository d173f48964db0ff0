/*
 * Tests a system book's detail screen for the bound card. It covers choosing a plan, the study
 * mode, a locked book's way through the cart and orders, and the push to the card. `open` builds
 * the book the way the book list hands it over. The results are read from the server's "pushes"
 * and "cart" dumps, from the toasts and from the push button's text. Each state is checked by
 * reopening the screen, so the button's text comes from the server.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.view.View
import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel
import com.dordeza.tuwa.data.dto.STCartAddDTO
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookDetailAct
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** A system book's detail: its plans, study mode, unlocking through the cart, and the push to the card. */
class STAICardSystemBookDetailActTest : CardStoreTestBase() {

    /** The book as the book list hands it over (SystemBookFragment). */
    private fun open(bookId: Long, name: String, count: Int, planId: Long? = null): STAICardSystemBookDetailAct {
        val book = STAICardSystemBookModel().apply { this.bookId = bookId; this.name = name; this.count = count; this.planId = planId }
        return launch<STAICardSystemBookDetailAct>(Intent().putExtra("tuwa.study.machine.book.info", book)).get()
    }

    @Test
    fun aFreeBookIsPushedWithTheChosenPlan() {
        val card = bindCurrentCard()
        val act = open(1, "三年级上册英语单词", 86)
        val b = act.binding
        assertEquals("学习计划", b.navBar.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.clBookStudyMode.visibility)
        assertEquals(View.INVISIBLE, b.btnCutMode.visibility)
        assertEquals(View.GONE, b.llPriceContainer.visibility)
        assertEquals("添加至学习机", b.btnBookPush.text.toString())
        // Three plans are offered, and the wheel opens at index 1.
        assertEquals(3, b.wheelPlan.items.size)
        assertEquals(1, b.wheelPlan.selectedIndex)

        b.wheelPlan.selectedIndex = 2 // 20 words a day: 86 words take 5 days
        // The expected date is today plus those 5 days, formatted the way the screen shows it.
        val end = SimpleDateFormat("yyyy/MM/dd").format(Date(System.currentTimeMillis() + 5 * 24 * 3600 * 1000L))
        assertEquals(end, b.tvFinishTime.text.toString())
        tap(b.btnBookPush)
        settle()
        val pushes = server.dump("pushes")
        // Wheel index 2 is planId 3. Study mode 1 is the normal mode, without cutting.
        assertTrue(pushes, pushes.contains("\"rid\":${card.rid},\"bookId\":1,") && pushes.contains("\"planId\":3,\"studyMode\":1"))
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast())
        assertEquals("已推送", b.btnBookPush.text.toString())
        // A second settle lets the screen close after its success toast.
        settle()
        assertTrue(act.isFinishing)

        val again = open(1, "三年级上册英语单词", 86, planId = 3)
        assertEquals("已推送", again.binding.btnBookPush.text.toString())
        assertFalse(again.binding.btnBookPush.isEnabled)
    }

    @Test
    fun withWordCutOnTheBookCanBePushedInCutMode() {
        val card = bindCurrentCard()
        // Unlocks word cut (function 3) and turns it on, which makes the cut mode button visible.
        runBlocking {
            val api = RetrofitClient.apiService
            api.requestAddToCart(STCartAddDTO().apply { rid = card.rid; type = 1; itemId = 3 })
            server.payCart("13800000000")
            api.requestUpdateDeviceWordCutSetting(card.rid, 3, STAICardFunctionWordCutSettingModel().apply { wordCutStatus = 1 })
        }
        val b = open(5, "一年级上册生字", 100).binding
        assertEquals(View.VISIBLE, b.btnCutMode.visibility)
        tap(b.btnCutMode)
        assertEquals(View.VISIBLE, b.tvCutModeTips.visibility)
        // Cut mode hides the plan picker. The push then carries study mode 2, and its record goes
        // from bookId straight to time.
        assertEquals(View.GONE, b.clPlanPicker.visibility)
        tap(b.btnBookPush)
        settle()
        assertTrue(server.dump("pushes").contains("\"bookId\":5,\"time\""))
        assertTrue(server.dump("pushes").contains("\"studyMode\":2"))
    }

    @Test
    fun aLockedBookGoesToTheCartWithItsPlanThenToTheOrdersThenToTheCard() {
        bindCurrentCard()
        val detail = open(2, "三年级下册英语单词", 92)
        val b = detail.binding
        // A priced, locked book offers 加入学习 in place of a push.
        assertEquals("¥ 9.90", b.tvPrice.text.toString())
        assertEquals("+加入学习", b.btnBookPush.text.toString())
        tap(b.btnBookPush)
        settle()
        val cart = server.dump("cart")
        // The cart line keeps the default plan (index 1, planId 2) and study mode 1. Type 0 is the
        // book, where functions use type 1. Nothing is pushed yet.
        assertTrue(cart, cart.contains("\"itemId\":2,\"planId\":2,\"type\":0,\"studyMode\":1,"))
        assertTrue(server.dump("pushes"), !server.dump("pushes").contains("\"bookId\":2"))
        assertEquals("待付款", b.btnBookPush.text.toString())
        tapInDialog("去结算")
        assertEquals(STOrderAct::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        // A reopened screen reads the unpaid cart and stays 待付款. Its button opens the orders
        // screen again.
        val pending = open(2, "三年级下册英语单词", 92)
        assertEquals("待付款", pending.binding.btnBookPush.text.toString())
        tap(pending.binding.btnBookPush)
        assertEquals(STOrderAct::class.java.name, shadowOf(pending).nextStartedActivity.component!!.className)

        // Paying unlocks the book, so the reopened screen pushes it directly.
        server.payCart("13800000000")
        val paid = open(2, "三年级下册英语单词", 92)
        assertEquals("添加至学习机", paid.binding.btnBookPush.text.toString())
        tap(paid.binding.btnBookPush)
        settle()
        assertTrue(server.dump("pushes").contains("\"bookId\":2,"))
    }

    @Test
    fun withoutTheServerTheDetailShowsRetry() {
        bindCurrentCard()
        // With the server stopped, the detail shows its error group.
        server.stop()
        val act = open(1, "三年级上册英语单词", 86)
        assertEquals(View.VISIBLE, act.binding.groupError.visibility)
    }
}

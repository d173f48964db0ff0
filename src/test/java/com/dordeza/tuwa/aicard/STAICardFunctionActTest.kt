/*
 * Tests the AI card's function list and a function's detail screen on a bound current card. The
 * list shows seven entries and opens a detail whose title and price come from the tapped entry;
 * with the server stopped, the list shows its error view instead. For a locked function, the
 * detail's button walks through adding to the cart, paying via the order screen, then adding to
 * the device. The server's cart and the button's label are checked at each step.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionDetailAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionGameAct
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class STAICardFunctionActTest : CardStoreTestBase() {

    /**
     * Builds the intent the list would send, with the category put in as a Serializable under this
     * key.
     */
    private fun openDetail(id: Long, name: String): STAICardFunctionDetailAct {
        val category = STAICardSrcCategoryModel().apply { this.id = id; this.name = name }
        val extras = Bundle().apply { putSerializable("tuwa.study.machine.function.info", category) }
        return launch<STAICardFunctionDetailAct>(Intent().putExtras(extras)).get()
    }

    @Test
    fun theListShowsTheCardsFunctionsAndATileOpensItsDetail() {
        bindCurrentCard()
        val act = launch<STAICardFunctionAct>().get()
        val list = act.binding.ryFunction
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(View.GONE, act.binding.clErrorView.visibility)
        val tile = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("幻境游戏", tile.findViewById<TextView>(R.id.tv_book_category_name).text.toString())

        tap(tile.findViewById<View>(R.id.cl_book_category_container))
        val started = shadowOf(act).nextStartedActivity
        assertEquals(STAICardFunctionDetailAct::class.java.name, started.component!!.className)
        val detail = launch<STAICardFunctionDetailAct>(started).get()
        assertEquals("幻境游戏", detail.binding.navBar.tvTitle.text.toString())
        assertEquals("¥ 19.90", detail.binding.tvPrice.text.toString())
    }

    @Test
    fun withoutTheServerTheListShowsRetry() {
        bindCurrentCard()
        // Stopping the server before launch makes the list's first load fail.
        server.stop()
        val act = launch<STAICardFunctionAct>().get()
        assertEquals(View.VISIBLE, act.binding.clErrorView.visibility)
    }

    @Test
    fun aLockedFunctionIsAddedToTheCartThenPaidThenAddedToTheDevice() {
        val card = bindCurrentCard()
        val act = openDetail(2, "幻境游戏")
        assertEquals("+加入待支付", act.binding.btnBookPush.text.toString())
        // While the function is locked, the nav bar's right button only shows a toast.
        tap(act.binding.navBar.tvRight)
        assertEquals("请先解锁幻境游戏", ShadowToast.getTextOfLatestToast())

        tap(act.binding.btnBookPush)
        settle()
        // The dump is passed as the failure message, so a miss prints the cart's contents.
        assertTrue(server.dump("cart"), server.dump("cart").contains("\"itemId\":2,"))
        assertTrue(server.dump("cart").contains("\"rid\":${card.rid},"))
        assertEquals("待付款", act.binding.btnBookPush.text.toString())
        tap(act.binding.btnBookPush)
        // Once the item is in the cart, a second tap on the button opens the order screen.
        assertEquals(STOrderAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        // Paying the cart on the server unlocks the function, so a newly opened detail sees it as
        // bought.
        server.payCart("13800000000")
        // A fresh detail is opened because the first one loaded its state before the payment.
        val paid = openDetail(2, "幻境游戏")
        assertEquals("添加至学习机", paid.binding.btnBookPush.text.toString())
        assertEquals(View.GONE, paid.binding.llPriceContainer.visibility)
        tap(paid.binding.btnBookPush)
        settle()
        assertEquals("已开通", paid.binding.btnBookPush.text.toString())
        assertFalse(paid.binding.btnBookPush.isEnabled)
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast())
        // A second settle gives the screen time to finish itself after the success toast.
        settle()
        assertTrue(paid.isFinishing)

        // Once unlocked, the right button opens the function's game settings instead of showing
        // the toast.
        tap(paid.binding.navBar.tvRight)
        val settings = shadowOf(paid).nextStartedActivity
        assertEquals(STAICardFunctionGameAct::class.java.name, settings.component!!.className)
    }
}

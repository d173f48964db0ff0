/*
 * Checks the cart and paid orders. boundCard gives the signed-in user a child with a bound AI card
 * and returns the card's relation id; addToCart puts priced items in that card's cart through the
 * API. server.payCart pays the whole cart on the server, which turns it into one paid order. The
 * screens are checked against the server's data: totals, deleting an item, refusing to delete an
 * item that was paid meanwhile, the pay-instructions screen, the paged paid-order list and one
 * order's detail. row finds a list row by its text, so a test can tap a button inside that row.
 */
package com.dordeza.tuwa.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActOrderBinding
import app.binding.ActOrderDetailBinding
import app.binding.FragmentCartBinding
import app.binding.OrderPayDescBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.data.dto.STCartAddDTO
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import com.dordeza.tuwa.ui.order.activity.STOrderDetailAct
import com.dordeza.tuwa.ui.order.activity.STOrderPayDescAct
import com.dordeza.tuwa.ui.order.fragment.CartFragment
import com.dordeza.tuwa.ui.order.fragment.OrderListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 56 and 57: the cart (list, delete, how to pay) and the paid orders with one order's detail. */
class OrderTest : MoreTestBase() {

    /** A signed-in user's child with a bound AI card (its relation id). */
    private fun boundCard(sn: String): Long = runBlocking {
        val api = RetrofitClient.apiService
        // A child is added only if the account has none, so a second card binds to the same child.
        if (api.requestMyBabyList().data().isEmpty()) api.requestAddBabyInfo(3, 1, 2016, 5, "小明", null)
        val babyId = api.requestMyBabyList().data().first().id
        // The bind secret is a nested MD5 built from the serial, so each serial gets its own
        // value.
        val secret = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT123456") + "/YOUR_SIGN_SALT")
        // rid is the relation id of the card, which cart items refer to.
        api.requestBindDevice(babyId, 2, sn, "", "123456", secret).data().rid
    }

    /** Puts a book (type 0) or a function (type 1) in the cart, as their screens do. */
    private fun addToCart(rid: Long, type: Int, id: Long) = runBlocking {
        RetrofitClient.apiService.requestAddToCart(STCartAddDTO().apply { this.rid = rid; this.type = type; itemId = id }).code()
    }

    /** The row of the list on screen that shows text. */
    private fun row(list: RecyclerView, text: String): View {
        settle(2)
        // Walks up from the view showing the text until its parent is the list, which gives the
        // row; the !! fails if no laid-out row shows the text.
        var v = viewWithText(list, text)!!
        while (v.parent !== list) v = v.parent as View
        return v
    }

    @Test
    fun cartListsDeletesAndTellsHowToPay() {
        login()
        val rid = boundCard("AIC0001")
        // Total 9.90 + 19.90 + 9.90 = 39.70.
        addToCart(rid, 0, 2); addToCart(rid, 1, 2); addToCart(rid, 1, 3) // 9.90 + 19.90 + 9.90
        val act = launch<STOrderAct>().get()
        val cart = act.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        val binding = cart.mBinding as FragmentCartBinding
        until { binding.ryCart.adapter!!.itemCount == 3 }
        assertEquals("¥39.70", binding.tvPrice.text.toString())

        // The item removed here is the 19.90 function, which leaves 9.90 + 9.90 = 19.80.
        tap(row(binding.ryCart, "幻境游戏").findViewById(R.id.btn_cart_del))
        tapInDialog(app.getString(R.string.confirm))
        until { binding.ryCart.adapter!!.itemCount == 2 }
        assertEquals("¥19.80", binding.tvPrice.text.toString())
        // The server's cart no longer holds the removed item.
        assertFalse(server.dump("cart").contains("幻境游戏"))

        tap(binding.btnPayDesc)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(STOrderPayDescAct::class.java.name, intent.component!!.className)
        val pay = launch<STOrderPayDescAct>(intent).get()
        assertEquals("19.80", (pay.binding as OrderPayDescBinding).tvPayPrice.text.toString())
        // paid: the order screen shows its paid tab
        tap((pay.binding as OrderPayDescBinding).btnRefresh)
        assertTrue(pay.isFinishing)
        assertEquals(1, (act.binding as ActOrderBinding).viewPager.currentItem)
    }

    @Test
    fun anItemPaidMeanwhileIsNotRemoved() {
        login()
        addToCart(boundCard("AIC0001"), 0, 3)
        val act = launch<STOrderAct>().get()
        val binding = act.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().mBinding as FragmentCartBinding
        until { binding.ryCart.adapter!!.itemCount == 1 }
        // Pays on the server while the cart screen still lists the item.
        server.payCart("13800000000")
        tap(row(binding.ryCart, "外研版三年级起点单词").findViewById(R.id.btn_cart_del))
        tapInDialog(app.getString(R.string.confirm))
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("移除失败，请重试", ShadowToast.getTextOfLatestToast())
        // The refused delete leaves the row in place.
        assertEquals(1, binding.ryCart.adapter!!.itemCount)
    }

    @Test
    fun paidOrdersArePagedAndOpenTheirDetail() {
        login()
        // eleven payments, one item each: the seven priced books and functions of one card, then another card's
        val items = listOf(0 to 2L, 0 to 3L, 0 to 4L, 1 to 2L, 1 to 3L, 1 to 4L, 1 to 6L)
        val rids = listOf(boundCard("AIC0001"), boundCard("AIC0002"))
        (0 until 11).forEach { n ->
            addToCart(rids[n / 7], items[n % 7].first, items[n % 7].second)
            // Paying after each add gives eleven orders with one item each.
            server.payCart("13800000000")
        }
        val act = launch<STOrderAct>().get()
        (act.binding as ActOrderBinding).viewPager.currentItem = 1
        settle()
        val orders = act.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // The first page holds ten orders, and loading more adds the eleventh.
        until { orders.adapter.items.size == 10 }
        assertEquals(10, orders.adapter.items.size)
        orders.binding.refreshLayout.autoLoadMore()
        until { orders.adapter.items.size == 11 }
        assertEquals(11, orders.adapter.items.size)
        // The last one is the oldest order, n = 0: item (0, 2) at 9.90.
        assertEquals("9.90", orders.adapter.items.last().getPayAmountStr())
        // The newest order is n = 10: items[3] = (1, 2), the 19.90 item named in the detail check
        // below.
        val newest = orders.adapter.items.first()

        tap(row(orders.binding.ryOrderPayCompleted, "订单编号：${newest.orderSn}").findViewById(R.id.cl_order_item_container))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(STOrderDetailAct::class.java.name, intent.component!!.className)
        val detail = launch<STOrderDetailAct>(intent).get().binding as ActOrderDetailBinding
        assertEquals(newest.orderSn, detail.tvOrderSn.text.toString())
        assertEquals("19.90", detail.tvPayPrice.text.toString())
        assertEquals(1, detail.ryOrderDetail.adapter!!.itemCount)
        // Gives the detail list a size, so its row exists as a view for the text search.
        detail.ryOrderDetail.measure(0, 0); detail.ryOrderDetail.layout(0, 0, 1080, 1920)
        assertTrue(viewWithText(detail.ryOrderDetail, "幻境游戏") != null)
    }
}

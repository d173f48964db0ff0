/*
 * Checks three parts of the main screen: the mine tab's masked phone number and the screens its
 * items open, the shop tab's web page, and the message list paged newest first. openTab launches
 * the main screen and selects a bottom-navigation item, then lets the fragment switch settle.
 * Messages are made by submitting feedback through the API and answering it on the server, twelve
 * of each, so the list has a full page of ten and a second page of two. act.state tracks the page
 * last loaded.
 */
package com.dordeza.tuwa.more

import android.content.Intent
import android.net.Uri
import app.binding.ActMessageBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookAct
import com.dordeza.tuwa.ui.baby.activity.STBabyListAct
import com.dordeza.tuwa.ui.feedback.activity.STFeedbackAct
import com.dordeza.tuwa.ui.main.activity.STMessageAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import com.dordeza.tuwa.ui.setting.STSettingAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 12-14: notification messages paged, the shop tab and the mine tab. */
class MainTabsTest : MoreTestBase() {

    /**
     * Setting selectedItemId runs the tab listener, and settle(2) waits for the fragment switch.
     */
    private fun openTab(itemId: Int): STTuwaMainAct {
        val main = launch<STTuwaMainAct>().get()
        main.binding.bottomNavigation.selectedItemId = itemId
        settle(2)
        return main
    }

    @Test
    fun mineTabShowsTheMaskedPhoneAndLinks() {
        login("13912345678")
        val main = openTab(R.id.navigation_mine)
        val mine = main.mineFragment!!
        // Only the first three and last four digits are shown; the middle four become asterisks.
        assertEquals("139****5678", mine.binding.tvUserPhone.text.toString())
        val links = listOf(
            mine.binding.itemBabyInfo to STBabyListAct::class.java,
            mine.binding.itemMyCustomBook to STAICardCustomBookAct::class.java,
            mine.binding.itemMyCustomEbook to STAICardCustomEBookAct::class.java,
            mine.binding.itemMyMsg to STMessageAct::class.java,
            mine.binding.itemMyOrder to STOrderAct::class.java,
            mine.binding.itemFeedback to STFeedbackAct::class.java,
            mine.binding.itemSetting to STSettingAct::class.java,
        )
        // Each tap starts one activity, and nextStartedActivity removes it from the queue, so each
        // assertion sees only the activity its own tap started.
        for ((item, screen) in links) {
            tap(item)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        tap(mine.binding.itemCustomer)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The customer item opens the dialer with the number from the string resource; it does not
        // place a call.
        assertEquals(Uri.parse("tel:" + app.getString(R.string.setting_customer_tel)), dial.data)
    }

    @Test
    fun shopTabLoadsTheShopPage() {
        login()
        val main = openTab(R.id.navigation_shop)
        val webView = main.webFragment!!.mAgentWeb.webCreator.webView
        assertEquals("https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS", shadowOf(webView).lastLoadedUrl)
        // The tab title comes from the tab_shop string.
        assertEquals(app.getString(R.string.tab_shop), main.webFragment!!.binding.tvTitle.text.toString())
    }

    @Test
    fun messagesArePagedNewestFirst() {
        login()
        // each reply to a feedback brings the user a message: 12 messages, two pages
        repeat(12) { runBlocking { RetrofitClient.apiService.submitFeedback("问题 $it") } }
        // Replies go to entries 0 to 11, so reply 11 is the newest message.
        repeat(12) { server.replyFeedback("13800000000", it, "回复 $it") }

        val act = launch<STMessageAct>().get()
        val binding = act.binding as ActMessageBinding
        until { act.messageAdapter.messages.isNotEmpty() }
        // The first page holds ten messages, with the newest first.
        assertEquals(10, act.messageAdapter.messages.size)
        assertEquals("回复 11", act.messageAdapter.messages[0].content)
        assertEquals("反馈回复", act.messageAdapter.messages[0].title)

        // Loading more appends the last two messages, so the oldest is at index 11 and state is 2.
        binding.refreshLayout.autoLoadMore()
        until { act.messageAdapter.messages.size > 10 }
        assertEquals(12, act.messageAdapter.messages.size)
        assertEquals("回复 0", act.messageAdapter.messages[11].content)
        assertEquals(2, act.state)

        // pull to refresh starts again from the first page
        settle()
        assertTrue(binding.refreshLayout.autoRefresh())
        until { act.messageAdapter.messages.size == 10 }
        assertEquals(10, act.messageAdapter.messages.size)
        // A refresh drops the second page and goes back to page 1.
        assertEquals(1, act.state)
    }
}

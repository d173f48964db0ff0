/*
 * Checks the main screen while an account is signed in: tab switching and the two-step back exit,
 * the banner and its link, switching the child and the device with the matching device page below,
 * pull-to-refresh, and the logout forced by a revoked token. Each test creates its own children
 * and bound devices through AppTestBase helpers before it opens mainScreen(), because the screen
 * loads them when it starts. The state the app keeps in STUserUtil (current child, device serial,
 * token) is what the tests check alongside the views. Screen launches are read from the shadow
 * application's queue, which is emptied before each test.
 */
package com.dordeza.tuwa.main

import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.fragment.StudyMachineHomeFragment
import com.dordeza.tuwa.ui.baby.fragment.BabyPickerDialog
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import com.dordeza.tuwa.ui.main.activity.STTuwaProductAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.fragment.EmptyDeviceFragment
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseHomeFragment
import com.dordeza.tuwa.start.await
import com.dordeza.tuwa.start.mainScreen
import com.dordeza.tuwa.start.nextScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/** Jobs 5-9 and 16: the main screen's tabs, banner, child and device, refresh; the forced logout. */
class MainTest : AppTestBase() {

    @Before
    fun signedIn() {
        // Empties the queue of started activities, so nextScreen and peekNextStartedActivity only
        // see launches made by this test.
        shadowOf(app).clearNextStartedActivities()
        login()
    }

    /**
     * homeFragment is nullable; the tests expect it to exist once mainScreen() has returned.
     */
    private val STTuwaMainAct.home get() = homeFragment!!

    /** The device home shown below the child, once the devices have come back. */
    private fun deviceHome(home: MainHomeFragment) =
        await { home.childFragmentManager.fragments.singleOrNull { it.id == R.id.frame_device_container && !it.isHidden } }

    /**
     * Finds the dialog by its tag; the cast fails if no dialog with that tag is showing.
     */
    private fun picker(main: STTuwaMainAct) =
        main.supportFragmentManager.findFragmentByTag("BabySwitch") as BabyPickerDialog

    /** Taps the row of the list that shows text. */
    private fun tapRow(list: RecyclerView, text: String) {
        // Only rows that are currently laid out are searched, and first throws if none of them
        // shows the text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
        // Taps the row's first child when that child has its own click listener, otherwise the row
        // itself.
        tap((row as? android.view.ViewGroup)?.getChildAt(0)?.takeIf { it.hasOnClickListeners() } ?: row)
    }

    @Test
    fun tabsSwitchAndASecondBackWithinTwoSecondsExits() {
        val main = mainScreen()
        assertTrue(main.home.isVisible)
        // Setting selectedItemId runs the same selection listener as a tap, and settle(2) lets the
        // fragment transaction finish before visibility is checked.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_shop
        settle(2)
        assertTrue(main.webFragment!!.isVisible)
        assertFalse(main.home.isVisible)
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_mine
        settle(2)
        assertTrue(main.mineFragment!!.isVisible)
        assertFalse(main.webFragment!!.isVisible)

        // The first back only shows the toast and leaves the screen open.
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        val exit = System.getSecurityManager()
        // A second back within two seconds calls System.exit; while this manager is installed,
        // checkExit throws, so exiting becomes an exception and the test JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other check, including putting the previous manager back.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exited = try {
            runCatching { main.onBackPressed() }.exceptionOrNull()
        } finally {
            // Restored in finally, so a failed back press cannot leave exits blocked for the tests
            // that follow.
            System.setSecurityManager(exit)
        }
        // The message carries the status, so "exit 0" shows that the exit status was 0.
        assertEquals("exit 0", exited?.message)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theBannerShowsAndATapOpensItsLink() {
        val main = mainScreen()
        val banner = main.home.binding.bannerMain
        // Waits until the banner has data; the server returns two items.
        val adapter = await { banner.adapter?.takeIf { it.realCount > 0 } }!!
        assertEquals(2, adapter.realCount)
        // Stops auto-play, so the current item cannot change between reading it and clicking it.
        banner.stop()
        val pager = banner.viewPager2.getChildAt(0) as RecyclerView
        // Gives the pager a size, so view holders exist for the current position.
        pager.measure(0, 0); pager.layout(0, 0, 1080, 540)
        val current = banner.viewPager2.currentItem
        // its picture, loaded by Glide from the stand-in's address, shows
        val picture = (pager.findViewHolderForAdapterPosition(current) as com.dordeza.tuwa.ui.main.adapter.MainItemViewHolder).iconView
        assertNotNull("banner picture", await { picture.drawable })
        pager.findViewHolderForAdapterPosition(current)!!.itemView.performClick()
        // The data behind the clicked page; WebActivity must show its title and load its link.
        val shown = adapter.getRealData(current) as com.dordeza.tuwa.data.bean.STHomeBannerModel
        val intent = nextScreen()!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(shown.title, web.binding.navBar.tvTitle.text.toString())
        assertEquals(shown.link, shadowOf(web.mAgentWeb.webCreator.webView).lastLoadedUrl)
    }

    @Test
    fun theChildIsLoadedAndSwitchedInThePicker() {
        // The first child gets a device of type 2 and the second gets none, so switching children
        // also switches the device page.
        val first = addBaby("小明").id
        val second = addBaby("小红").id
        bindDevice(first, 2, "AC1001")
        val main = mainScreen()
        val home = main.home
        // Waits for the first child's name, because the first child is the current one after
        // loading.
        assertEquals("小明", await { home.binding.tvBabyName.text.toString().takeIf { it == "小明" } })
        assertTrue(deviceHome(home) is StudyMachineHomeFragment)

        tap(home.binding.clNavBaby)
        val picker = picker(main)
        tapRow(picker.mBinding.babySwitchList, "小红")
        assertEquals("小红", home.binding.tvBabyName.text.toString())
        assertEquals(second, STUserUtil.currentBaby()!!.id)
        // The second child has no devices, so the device page becomes the empty page.
        assertTrue(await { deviceHome(home) as? EmptyDeviceFragment } is EmptyDeviceFragment)
    }

    @Test
    fun theDeviceIsLoadedAndSwitchedWithItsHomeBelow() {
        val child = addBaby("小明").id
        // Two devices on one child; the one bound first is current at start, as the serial check
        // below shows.
        bindDevice(child, 2, "AC2001")
        bindDevice(child, 1, "PC2001")
        val main = mainScreen()
        val home = main.home
        assertTrue(deviceHome(home) is StudyMachineHomeFragment)
        assertEquals("AC2001", STUserUtil.curDeviceSN())

        tap(home.binding.llDevice)
        // The device list opens in a popup window, not a dialog.
        val popup = shadowOf(app).latestPopupWindow!!
        val list = popup.contentView.findViewById<RecyclerView>(R.id.ry_device_switch)
        tapRow(list, "PC2001")
        // Picking a device closes the popup and swaps the page below to the one for that device's
        // type.
        assertFalse(popup.isShowing)
        assertTrue(await { deviceHome(home) as? PencilcaseHomeFragment } is PencilcaseHomeFragment)
        assertEquals("PC2001", STUserUtil.curDeviceSN())
        assertTrue(home.binding.tvMyDevice.text.isNotEmpty())
    }

    @Test
    fun aChildWithoutDevicesGetsTheEmptyDevicePage() {
        addBaby("小明")
        val home = mainScreen().home
        assertTrue(deviceHome(home) is EmptyDeviceFragment)
        tap(home.binding.llDevice)
        // With no devices, tapping the device area shows a toast and opens no list.
        assertEquals("请先添加设备", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pullToRefreshReloadsTheDeviceHome() {
        val child = addBaby("小明").id
        val card = bindDevice(child, 2, "AC3001")
        val home = mainScreen().home
        val study = deviceHome(home) as StudyMachineHomeFragment
        val list = study.requireBinding().ryStudyProgress
        // The book must be absent at first, so its later appearance can only come from the
        // refresh.
        assertFalse(texts(list).any { it.contains("三年级上册英语单词") })

        // a book pushed from elsewhere shows after the pull
        runBlocking { RetrofitClient.apiService.requestPushBookToDevice(card.rid, 1, 1, 0).code() }
        // autoRefresh starts the same reload as a pull; each await round lays the list out again
        // so newly added rows exist as views.
        home.binding.refreshLayout.autoRefresh()
        assertNotNull(await {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            texts(list).firstOrNull { it.contains("三年级上册英语单词") }
        })
    }

    @Test
    fun aRevokedTokenLogsOutToTheLoginScreen() {
        val main = mainScreen()
        // signed out on another phone: the server forgets every token of this user
        runBlocking { RetrofitClient.apiService.requestLogout().code() }
        // This opens the product screen, whose first request gets 401; the app then clears the
        // token, opens the login screen and finishes both screens.
        tap(main.home.binding.imgAddDeviceBg)
        val intent = nextScreen()!!
        assertEquals(STTuwaProductAct::class.java.name, intent.component!!.className)
        val products = Robolectric.buildActivity(STTuwaProductAct::class.java, intent).setup().get()
        val login = await { shadowOf(app).peekNextStartedActivity() }
        assertEquals(STLoginAct::class.java.name, login!!.component!!.className)
        assertEquals("", STUserUtil.getToken())
        assertTrue(products.isFinishing)
        assertTrue(main.isFinishing)
    }
}

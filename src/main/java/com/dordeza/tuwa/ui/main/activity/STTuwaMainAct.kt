/*
 * Main screen whose bottom navigation switches three fragments (home, shop, mine) in one
 * container. Switching hides and shows them instead of replacing them, so each keeps its state. On
 * recreation the fragments are found again in the fragment manager by their class simple-name
 * tags, which stops duplicate copies being added. Back first steps back in the shop fragment's web
 * view when that tab is visible and has history. Otherwise two presses within 2 seconds call q()
 * on BleConfigBase.defaultOptions, close all activities and end the process.
 */
package com.dordeza.tuwa.ui.main.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.binding.MainActivityBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.dordeza.tuwa.ui.main.fragment.MineFragment
import com.dordeza.tuwa.ui.main.fragment.ShopFragment
import kotlin.system.exitProcess

class STTuwaMainAct : BaseActivity<MainActivityBinding>() {

    /**
     * These stay null until onCreate assigns them; the `!!` in showFragment relies on all three
     * being set first.
     */
    var homeFragment: MainHomeFragment? = null
    var webFragment: ShopFragment? = null
    var mineFragment: MineFragment? = null
    var isWebSelected = false
    var lastBackPressTime = 0L

    override fun inflateBinding(): ViewBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Adds the fragment only once, then hides all three and shows the chosen one in a single
     * transaction. The tag must equal the fragment's class simple name for the lookup in onCreate
     * to find it after recreation.
     */
    fun showFragment(fragment: BaseBindingFragment<*>, tag: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            fragmentTransaction.add(R.id.fl_container, fragment, tag)
        }
        fragmentTransaction.hide(homeFragment!!)
        fragmentTransaction.hide(webFragment!!)
        fragmentTransaction.hide(mineFragment!!)
        fragmentTransaction.show(fragment)
        fragmentTransaction.commit()
        // Records whether the shop tab is showing, for onBackPressed.
        isWebSelected = fragment == webFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar.apply {
            reset()
            statusBarDarkFont(false)
            navigationBarColor(R.color.white)
        }.init()

        // Only on recreation: the fragments the manager restored are reused through their tags
        // instead of being created again.
        if (savedInstanceState != null) {
            homeFragment = supportFragmentManager
                .findFragmentByTag(MainHomeFragment::class.java.simpleName) as MainHomeFragment?
            webFragment = supportFragmentManager
                .findFragmentByTag(ShopFragment::class.java.simpleName) as ShopFragment?
            mineFragment =
                supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName) as MineFragment?
        }
        if (homeFragment == null) {
            homeFragment = MainHomeFragment()
        }
        if (webFragment == null) {
            webFragment = ShopFragment()
        }
        if (mineFragment == null) {
            mineFragment = MineFragment()
        }
        showFragment(homeFragment!!, MainHomeFragment::class.java.simpleName)

        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            // Falls back to home for any unmatched item id.
            var tempFragment: BaseBindingFragment<*> = homeFragment!!
            when (it.itemId) {
                R.id.navigation_main -> {
                    tempFragment = homeFragment!!
                }

                R.id.navigation_shop -> {
                    tempFragment = webFragment!!
                }

                R.id.navigation_mine -> {
                    tempFragment = mineFragment!!
                }
            }
            // The tag comes from the runtime class simple name and matches the tags used in
            // onCreate; returning true lets the item show as selected.
            showFragment(tempFragment, tempFragment::class.java.simpleName)
            true
        }
    }

    override fun onBackPressed() {
        // Web back navigation is used only while the shop tab is visible and its web view can go
        // back.
        if (isWebSelected && webFragment!!.mAgentWeb.webCreator.webView.canGoBack()) {
            webFragment!!.mAgentWeb.back()
        } else {
            // 延时点击2秒退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                STHUD.showToast("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                BleConfigBase.defaultOptions.q()
                ActivityUtil.closeAllActivity()
                // The process ends with status 0 after all activities are closed.
                exitProcess(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val REQUEST_FLAG = 0
    }

}

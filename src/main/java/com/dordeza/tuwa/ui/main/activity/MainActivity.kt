/*
 * Main screen that holds a home fragment and a second fragment in one container. Bottom navigation
 * switches between them by hide and show, so neither fragment is destroyed. Each fragment is added
 * lazily on first display, using its class simple name as the tag. When the activity is recreated,
 * onCreate finds the fragments again by those tags, so no duplicates are added. Bluetooth
 * connection state reaches the home fragment in two ways: it is read in onStart, and it is read
 * again on each local broadcast.
 */
package com.dordeza.tuwa.ui.main.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.core.main.ble.connect.STBLEConnect
import app.core.main.databinding.ActivityMainBinding
import app.core.main.ui.home.fragment.HomeFragment
import app.core.main.ui.mail.SecondFragment
import logging.AppLogger
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct

/**
 * 主页面。
 */
class MainActivity : BaseAct(R.layout.activity_main) {


    private companion object {
        const val defaultIndex: Int = 0
    }


    /**
     * Both fields are set before any fragment transaction in onCreate, so the !! uses below rely
     * on that order.
     */
    private var homeFragment: HomeFragment? = null
    private var secondFragment: SecondFragment? = null

    // 通过反射调用 inflate 创建绑定，并设置为页面内容
    private val binding: ActivityMainBinding by lazy {
        val inflated = ActivityMainBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMainBinding
        setContentView(inflated.root)
        val viewBinding: ViewBinding = inflated
        if (viewBinding is ViewDataBinding) viewBinding.lifecycleOwner = this
        inflated
    }



    /**
     * Shows the home fragment, adding it on first use. The second fragment is hidden in the same
     * transaction.
     */
    private fun showFragment() {
        supportFragmentManager.commit {
            homeFragment!!.let {
                if (!it.isAdded) add(R.id.container, it, HomeFragment::class.java.simpleName)
                hide(secondFragment!!)
                show(it)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the added fragments. Reusing
        // them by tag stops a second copy from being stacked in the container.
        if (savedInstanceState != null) {
            homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
            secondFragment = supportFragmentManager.findFragmentByTag(SecondFragment::class.java.simpleName) as SecondFragment?
        }


        // Covers both a first start and a tag that was never added, for example when the second
        // tab was never opened.
        if (homeFragment == null) homeFragment = HomeFragment()
        if (secondFragment == null) secondFragment = SecondFragment()

        showFragment()
        // Returning true marks the tab as selected, while false for unknown items leaves the
        // selection unchanged.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homePage -> {
                    showFragment()
                    true
                }

                R.id.mail -> {
                    supportFragmentManager.commit {
                        if (!secondFragment!!.isAdded) add(R.id.container, secondFragment!!, SecondFragment::class.java.simpleName)
                        hide(homeFragment!!)
                        show(secondFragment!!)
                    }
                    true
                }
                else -> false
            }
        }

        // The receiver is registered here and unregistered in onDestroy, so it listens for the
        // whole life of the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(connectStateReceiver, IntentFilter("stble_connect_state_action"))

    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectStateReceiver)
    }

    override fun onStart() {
        super.onStart()
        // The current state is pulled on every start, so the home page is correct even when no new
        // broadcast arrives.
        val state = STBLEConnect.getInstance().bleConnectState
        homeFragment?.updateConnectState(state)

    }

    /**
     * 蓝牙连接状态变化 广播
     * 更新首页显示状态
     */
    private val connectStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AppLogger.log(" MainActivity 收到蓝牙连接状态变化的通知：" + STBLEConnect.getInstance().bleConnectState)
            // The state is read again from STBLEConnect rather than from the intent. The safe call
            // skips the update if no home fragment exists.
            runOnUiThread { homeFragment?.updateConnectState(STBLEConnect.getInstance().bleConnectState) }
        }
    }

}

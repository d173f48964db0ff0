/*
 * Hosts the order screen, where a ViewPager2 holds a cart page and an order list page and is tied
 * to the tlOrder tab layout. onBindListeners builds the adapter, then registers
 * TabStylePageListener to restyle tabs on each page change, then attaches the mediator. A shared
 * showSecondTab flag on appViewModel is observed here; when it is true, the pager jumps to the
 * order list page. STOrderPayDescAct sets that flag.
 */
package com.dordeza.tuwa.ui.order.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActOrderBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.ui.aicard.activity.AICardPagerAdapter
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.order.fragment.CartFragment
import com.dordeza.tuwa.ui.order.fragment.OrderListFragment
import com.dordeza.tuwa.ui.order.viewmodel.OrderViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 描述: 订单管理页
 */
class STOrderAct : BaseVmActivity<ActOrderBinding, OrderViewModel>() {
    /**
     * Assigned in onBindListeners; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: AICardPagerAdapter

    override fun inflateBinding(): i2.a_2 {
        return ActOrderBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun observeViewModel() {
        super.observeViewModel()
        appViewModel.showSecondTab.observe(this) {
            if (it!!) {
                binding.viewPager.setCurrentItem(1, true)
                // After the jump the flag is given false through k, the same call
                // STOrderPayDescAct uses to give it true.
                appViewModel.showSecondTab.k(false)
            }
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat { finish() }

        //初始化标题栏
        binding.nav.tvTitle.text = getString(R.string.order_manager_title)

        //初始化viewPager
        pagerAdapter = AICardPagerAdapter(this, arrayListOf<Fragment>().apply {
            // Insertion order fixes the page indices: cart is 0 and the order list is 1, which is
            // the index used by the showSecondTab observer.
            add(CartFragment())
            add(OrderListFragment())
        })
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        //初始化tabLayout
        binding.viewPager.registerOnPageChangeCallback(TabStylePageListener(this))
        // TabLayoutMediator.attach needs the pager's adapter already set, so this must stay after
        // the adapter assignment.
        TabLayoutMediator(
            binding.tlOrder,
            binding.viewPager,
            ProductCallbackDispatcher(1, this)
        ).attach()
    }
}

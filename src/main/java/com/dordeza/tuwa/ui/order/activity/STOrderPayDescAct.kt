/*
 * Shows payment instructions for an order, with the price string passed in under
 * "tuwa.order.pay.price". The pay-way and note containers get rounded white backgrounds, and the
 * pay-way image is rounded only on its top half. The refresh button gives showSecondTab true
 * through k and closes the screen; STOrderAct observes that flag and moves to its order list page.
 */
package com.dordeza.tuwa.ui.order.activity

import app.binding.OrderPayDescBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.extSetTopHalfRadiusAndColor
import androidx.core.content.ContextCompat

class STOrderPayDescAct : BaseActivity<OrderPayDescBinding>() {
    override fun inflateBinding(): i2.a_2 {
        return OrderPayDescBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.nav.imgBack.extSetOnClickNoRepeat { finish() }
        binding.nav.tvTitle.text = getString(R.string.order_pay_desc_title)
        // Shows an empty string when the extras or the key are missing.
        binding.tvPayPrice.text = intent.extras?.getString("tuwa.order.pay.price", "") ?: ""
        binding.clPayWayContainer.extSetRadiusAndColor(10f,ContextCompat.getColor(STUtil.getAppContext(), R.color.white))
        binding.clOrderNoteContainer.extSetRadiusAndColor(10f,ContextCompat.getColor(STUtil.getAppContext(), R.color.white))
        binding.imgPayWayBg.extSetTopHalfRadiusAndColor(10f,ContextCompat.getColor(STUtil.getAppContext(), R.color.yellow_l6))
        binding.btnRefresh.extSetOnClickNoRepeat {
            // The flag is set before finish, so an STOrderAct beneath this screen sees it and
            // switches to its second page.
            appViewModel.showSecondTab.k(true)
            finish()
        }
    }
}

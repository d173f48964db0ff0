/*
 * Shows one order's details from an STOrderModel serialized into the launching intent under
 * "tuwa.order.detail". Its items fill a RecyclerView, and the model's formatting getters fill the
 * price, order number, pay method and times. getOrderModel deserializes again on every call. When
 * the extra is absent, the list is empty and the text views get null.
 */
package com.dordeza.tuwa.ui.order.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActOrderDetailBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STOrderModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import androidx.core.content.ContextCompat

/**
 * 描述: 订单详情
 */
class STOrderDetailAct : BaseActivity<ActOrderDetailBinding>() {
    override fun inflateBinding(): i2.a_2 {
        return ActOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.nav.imgBack.extSetOnClickNoRepeat { finish() }
        binding.nav.tvTitle.text = getString(R.string.order_detail_title)
        binding.ryOrderDetail.layoutManager = LinearLayoutManager(this)
        // If the model or its list is null, an empty list is passed, so the adapter shows no rows.
        binding.ryOrderDetail.adapter = AiCardMultiTypeAdapter(
            6,
            getOrderModel()?.list ?: emptyList()
        )
        // Both the list and the info card get a white background with 10f rounded corners, with
        // the color resolved through the application context.
        binding.ryOrderDetail.extSetRadiusAndColor(
            10f,
            ContextCompat.getColor(
                STUtil.getAppContext(),
                R.color.white
            )
        )
        binding.clOrderInfo.extSetRadiusAndColor(
            10f,
            ContextCompat.getColor(
                STUtil.getAppContext(),
                R.color.white
            )
        )
        binding.tvPayPrice.text = getOrderModel()?.getPayAmountStr()
        binding.tvOrderSn.text = getOrderModel()?.orderSn
        binding.tvPayWay.text = getOrderModel()?.getPayTypeStr()
        binding.tvCreateTime.text = getOrderModel()?.getCreateTimeStr()
        binding.tvPayTime.text = getOrderModel()?.getPayTimeStr() ?: null
    }

    fun getOrderModel(): STOrderModel? {
        // Returns null when there are no extras or no value under the key. A value of another type
        // under this key makes the cast throw ClassCastException.
        return intent.extras?.getSerializable("tuwa.order.detail") as STOrderModel?
    }
}

/*
 * Lists the user's cart, keeps a running total, and lets the user remove entries or open a payment
 * details screen with that total. A pull-to-refresh, started automatically once the list is set
 * up, fills the adapter from the view model's orderList. Deleting goes through a confirmation
 * dialog, a DeleteCartItemTask launch and then the orderStatus result, with deletePosition
 * carrying the tapped row between these steps. After every change to the adapter's items,
 * updateSummary recomputes the total text and shows or hides the bottom bar.
 */
package com.dordeza.tuwa.ui.order.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCartBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.order.activity.STOrderPayDescAct
import com.dordeza.tuwa.ui.order.adapter.CartAdapter
import com.dordeza.tuwa.ui.order.viewmodel.DeleteCartItemErrorHandler
import com.dordeza.tuwa.ui.order.viewmodel.DeleteCartItemTask
import com.dordeza.tuwa.ui.order.viewmodel.OrderViewModel

class CartFragment : BaseViewModelFragment<FragmentCartBinding, OrderViewModel>() {

    /**
     * Index of the row whose delete was last requested, read when orderStatus reports; it stays
     * null until the first delete tap.
     */
    private var deletePosition: Int? = null
    private lateinit var cartAdapter: CartAdapter
    private var totalPrice = "0.00"

    override fun getViewBinding() = FragmentCartBinding.inflate(layoutInflater)
    override fun getViewModelClass() = OrderViewModel::class.java

    override fun initData() {
        mBinding.btnPayDesc.extSetOnClickNoRepeat {
            Bundle().let {
                // The total is passed as the already formatted two-decimal string, not as a
                // number.
                it.putString("tuwa.order.pay.price", totalPrice)
                launchActivity(STOrderPayDescAct::class.java, it)
            }
        }
    }

    override fun observeLoginExpired() {
        mViewModel.orderList.e(this, FunctionObserver(17) {
            // A null list ends the refresh as failed and leaves the current rows in place.
            mBinding.refreshLayout.finishRefresh(it != null)
            if (it != null) {
                cartAdapter.items = it
                cartAdapter.notifyDataSetChanged()
                updateSummary()
            }
        })
        mViewModel.orderStatus.e(this, FunctionObserver(17) {
            STHUD.hideLoading()
            // The size check skips the removal if the list was reloaded and shrank since the tap,
            // but the summary is still recomputed.
            if (it && deletePosition != null) {
                val index = deletePosition!!
                if (cartAdapter.items.size > index) {
                    cartAdapter.items.removeAt(index)
                    cartAdapter.notifyDataSetChanged()
                }
                updateSummary()
            } else STHUD.showToast("移除失败，请重试")
        })
    }

    // Recomputes the total price and hides the bottom bar for an empty cart
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSummary() {
        val items = cartAdapter.items
        if (items.isNullOrEmpty()) {
            // For an empty cart only the bar is hidden; tvPrice keeps its last text, but that text
            // is not visible.
            totalPrice = "0.00"
            mBinding.llBottomContainer.visibility = View.GONE
        } else {
            var total = 0L
            items.forEach { data ->
                total += data.curPrice
            }
            // curPrice values are summed as a Long and divided by 100, so entries of 1999 and 500
            // give 2499 and the text 24.99.
            totalPrice = "%.2f".format(total.toFloat() / 100.0)
            mBinding.tvPrice.text = "¥$totalPrice"
            mBinding.llBottomContainer.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        mBinding.ryCart.layoutManager = LinearLayoutManager(requireActivity())
        cartAdapter = CartAdapter().apply {
            onDeleteClick = { pos, cart ->
                this@CartFragment.deletePosition = pos
                val desc = "确认移除${cart.name}?"
                DialogUtil.showNormalAlertDialog(
                    "移除提示",
                    desc,
                    "",
                    getString(R.string.cancel),
                    { it.dismissDialog() },
                    getString(R.string.confirm),
                    {
                        it.dismissDialog()
                        STHUD.showLoading()
                        val id = cart.id
                        mViewModel.launch(
                            block = DeleteCartItemTask(mViewModel, id),
                            error = DeleteCartItemErrorHandler(mViewModel)
                        )
                    }
                )
            }
        }
        mBinding.ryCart.adapter = cartAdapter
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener(ProductCallbackDispatcher(2, this@CartFragment))
            // Starts the first load at once, so orderList fires without any user action.
            autoRefresh()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

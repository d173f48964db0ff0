/*
 * Shows orders in a RecyclerView with pull-to-refresh and load-more, feeding pages from the view
 * model's refreshEvent into OrderAdapter. initListener must run first: it creates the adapter that
 * the refreshEvent observer writes to, wires both refresh and load-more to CartRefreshListener,
 * and starts the first load. Each refreshEvent value is handled as failure (null), end of data
 * (empty) or a page of items. The viewState page counter is stepped back when a page fails or
 * comes back empty, and its value of 1 is what makes the items replace the list instead of
 * appending.
 */
package com.dordeza.tuwa.ui.order.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentOrderBinding
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.ui.order.activity.STOrderDetailAct
import com.dordeza.tuwa.ui.order.adapter.OrderAdapter
import com.dordeza.tuwa.ui.order.viewmodel.OrderViewModel

class OrderListFragment : BaseViewModelFragment<FragmentOrderBinding, OrderViewModel>() {

    /**
     * 订单适配器
     */
    lateinit var adapter: OrderAdapter

    /**
     * 已加载的页码，从第 1 页开始
     */
    var viewState = 1

    override fun getViewModelClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun observeLoginExpired() {
        // Any emission, whatever its value, triggers a refresh.
        sharedViewModel.showSecondTab.observe(this) {
            binding.refreshLayout.autoRefresh()
        }
        viewModel.refreshEvent.observe(this) {
            // Null is the failure signal, so refresh and load-more both end as unsuccessful.
            val success = null != it
            binding.refreshLayout.finishRefresh(success)
            binding.refreshLayout.finishLoadMore(success)
            when {
                null == it -> {
                    // Steps the page back, so 3 becomes 2; page 1 stays 1.
                    if (viewState > 1) {
                        viewState--
                    }
                }
                it.isEmpty() -> {
                    // An empty page shows the no-more-data state and also rolls the page back.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    if (viewState > 1) {
                        viewState--
                    }
                }
                else -> {
                    if (viewState == 1) {
                        //首次请求
                        val result = it
                        // Page 1 replaces the whole list.
                        adapter.items = result
                        adapter.notifyDataSetChanged()
                    } else {
                        // The size is read before appending, so 20 existing items plus 10 new ones
                        // insert positions 20 to 29.
                        val startPosition = adapter.items.size
                        val result = it
                        adapter.items.addAll(result)
                        adapter.notifyItemRangeInserted(startPosition, result.size)
                    }
                }
            }
        }
    }

    override fun getViewBinding(): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.ryOrderPayCompleted.layoutManager = LinearLayoutManager(requireActivity())
        adapter = OrderAdapter()
        adapter.let {
            it.onItemClick = { _, bean ->
                val bundle = Bundle()
                bundle.putSerializable("tuwa.order.detail", bean)
                launchActivity(STOrderDetailAct::class.java, bundle)
            }
            // Starts with an empty mutable list so later appends have a list to add to.
            it.items = mutableListOf()
        }
        binding.ryOrderPayCompleted.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener(CartRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(CartRefreshListener(this))
        // Triggers the first page load.
        binding.refreshLayout.autoRefresh()
    }
}

/*
 * Shows notification messages in a RecyclerView inside a pull-to-refresh layout, one page at a
 * time. MessageRefreshListener sets the `state` page counter and launches each load. Results
 * arrive through statusEvent: page 1 replaces the adapter list and later pages append to it. A
 * null or empty result rolls the counter back, so the next load-more asks for the same page again.
 * Binding the listeners ends with autoRefresh, which loads the first page.
 */
package com.dordeza.tuwa.ui.main.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ActMessageBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import androidx.lifecycle.Observer
import com.dordeza.tuwa.ui.main.adapter.MessageAdapter
import com.dordeza.tuwa.ui.main.viewmodel.MainStatusViewModel

class STMessageAct : BaseVmActivity<ActMessageBinding, MainStatusViewModel>() {

    /**
     * Starts with an empty list, so `size` and `addAll` work before the first page arrives.
     */
    val messageAdapter: MessageAdapter = MessageAdapter().apply { messages = ArrayList() }

    override fun getViewModelClass(): Class<MainStatusViewModel> {
        return MainStatusViewModel::class.java
    }

    override fun inflateBinding(): ViewBinding {
        return ActMessageBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.statusEvent.e(this, Observer {
            // Null counts as a failed load, so both finish calls get false; any non-null list,
            // even an empty one, counts as success.
            val hasMore = (it != null)
            binding.refreshLayout.finishRefresh(hasMore)
            binding.refreshLayout.finishLoadMore(hasMore)
            if (it == null) {
                // This undoes the increment made by load-more. For example, if page 3 fails,
                // `state` goes back to 2, so the next load-more asks for 3 again; page 1 is never
                // decremented.
                if (state > 1) {
                    state--
                }
                return@Observer
            }
            if (it.isEmpty()) {
                // An empty page marks the end of the data, and the footer stops offering
                // load-more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                if (state > 1) {
                    state--
                }
                return@Observer
            }
            // The first page replaces the whole list. Later pages append: with 20 items shown and
            // 10 arriving, this notifies an insert of 10 rows at position 20.
            if (state == 1) {
                messageAdapter.messages = it
                messageAdapter.notifyDataSetChanged()
            } else {
                val start = messageAdapter.messages.size
                messageAdapter.messages.addAll(it)
                messageAdapter.notifyItemRangeInserted(start, it.size)
            }
        })
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.nav.tvTitle.text = getText(R.string.msg_title)

        // 消息列表
        binding.ryMsg.layoutManager = LinearLayoutManager(this)
        binding.ryMsg.adapter = messageAdapter

        // 消息刷新
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // Two listener instances are set here; they share paging progress only through this
        // activity's `state`.
        binding.refreshLayout.setOnRefreshListener(MessageRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(MessageRefreshListener(this))
        // This triggers onRefresh, so page 1 loads as soon as the screen opens.
        binding.refreshLayout.autoRefresh()
    }

    companion object {
        const val REQUEST_PAGE_SIZE_FLAG = 0
    }

}

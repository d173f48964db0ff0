package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.CustomWordBookViewModel
import app.binding.AicardCustomBookBinding
import store.AICardSession

/**
 * 自定义单词本
 */
class STAICardCustomBookAct : BaseVmActivity<AicardCustomBookBinding, CustomWordBookViewModel>() {
    var editMode = false // 编辑模式

    lateinit var mAdapter: CustomBookAdapter
    var customBook: STAICardCustomBookModel? = null

    override fun inflateBinding(): ViewBinding {
        return AicardCustomBookBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CustomWordBookViewModel> = CustomWordBookViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()

        // Refresh and load-more both call loadMyBooks, so one false ends whichever animation is
        // running.
        viewModel.loadingState.observe(this@STAICardCustomBookAct) {
            if (!it) {
                // 结束刷新
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }

        viewModel.successState.observe(this@STAICardCustomBookAct) {
            if (!it.isNullOrEmpty()) {
                // A success message starting with "删除" means a delete finished, so the list is
                // reloaded. Any other non-empty message only clears the pending book.
                if (it.startsWith("删除")) {
                    viewModel.loadMyBooks()
                } else {
                    customBook = null
                }
            }
        }

        AICardSession.currentAICard.observe(this@STAICardCustomBookAct) {
            // In edit mode the store change does not redraw the list. The cancel button redraws it
            // after clearing selections.
            if (!editMode) {
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            onBackPressed()
        }
        binding.navBar.tvTitle.text = getString(R.string.study_custom_book_title)
        updateRightButton()

        binding.customBookList.layoutManager = GridLayoutManager(this@STAICardCustomBookAct, 3)
        mAdapter = CustomBookAdapter(
            items = ArrayList(),
            clickListener = { file, position ->
                if (editMode) {
                    // 选择
                    val book = file as STAICardCustomBookModel
                    // select is a 0/1 flag, and each tap flips it.
                    book.select = if (book.select == 0) 1 else 0
                    mAdapter.notifyItemChanged(position)
                } else {
                    // 设置学习
                    val book = file as STAICardCustomBookModel
                    customBook = book
                    // Also stored in AICardStore, where the plan and input screens read
                    // curCustomBook.
                    AICardSession.curCustomBook = book
                }
            },
            delListener = { file, position ->
                // 删除
                customBook = file as STAICardCustomBookModel
                customBook?.let {
                    viewModel.deleteBook(it)
                }
            }
        )
        binding.customBookList.adapter = mAdapter

        binding.refreshLayout.setEnableLoadMore(true)
        // Load-more stays active even when the items don't fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMyBooks()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMyBooks()
        }
        // Starts the first load. Nothing else fetches the list when the screen opens.
        binding.refreshLayout.autoLoadMore()

    }

    /**
     * The click handler is re-registered on every call because its text and action depend on
     * editMode. Each click toggles the mode, then rebuilds the button.
     */
    fun updateRightButton() {
        if (editMode) {
            binding.navBar.tvRight.text = "取消"
            binding.navBar.tvRight.visibility = View.VISIBLE
            binding.navBar.tvRight.extSetOnClickNoRepeat {
                editMode = !editMode

                // 清空列表已选择
                mAdapter.items.forEach {
                    it.select = 0
                }
                mAdapter.notifyDataSetChanged()

                updateRightButton()
            }
        } else {
            binding.navBar.tvRight.text = "编辑"
            binding.navBar.tvRight.visibility = View.VISIBLE
            binding.navBar.tvRight.extSetOnClickNoRepeat {
                editMode = !editMode
                updateRightButton()
            }
        }
    }

}

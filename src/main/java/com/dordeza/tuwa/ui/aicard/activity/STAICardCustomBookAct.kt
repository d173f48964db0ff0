/*
 * Shows the user's custom word books in a three-column grid, with paged loading and an edit mode
 * for deleting them. Refresh resets the page counter and load-more advances it, and both ask
 * ImportViewModel.loadMyBooks for a page. Pages come back through loadingState and delete outcomes
 * through successState, each handled by a separate callback object that is given this activity. A
 * save event from AICardSession triggers a reload, while a change of the current card only redraws
 * the grid outside edit mode.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.ui.aicard.adapter.CustomBookAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import app.binding.AicardCustomBookBinding
import store.AICardStore
import store.AICardSession

/**
 * 自定义单词本
 */
class STAICardCustomBookAct : BaseVmActivity<AicardCustomBookBinding, ImportViewModel>() {
    /**
     * Mirrored into mAdapter.editMode on each toggle; while true, current-card changes don't
     * redraw the grid.
     */
    var editMode = false // 编辑模式

    /**
     * Assigned in onBindListeners; the observers set up in observeViewModel use it, so none of
     * them may fire before that assignment.
     */
    lateinit var mAdapter: CustomBookAdapter
    var customBook: STAICardCustomBookModel? = null

    override fun inflateBinding(): ViewBinding {
        return AicardCustomBookBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ImportViewModel> = ImportViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()

        // loadingState carries a page of books, successState a delete's outcome; a saved book
        // refreshes the list.
        viewModel.loadingState.observe(this@STAICardCustomBookAct, Observer(BookListLoadedLambda(this)))
        viewModel.successState.observe(this@STAICardCustomBookAct, Observer(CustomBookDeleteHandler(this)))
        AICardSession.saveSuccessEvent.observe(this@STAICardCustomBookAct, Observer(CustomBookLoadHandler(this)))

        AICardSession.currentAICardLiveData.observe(this@STAICardCustomBookAct) {
            // Skipped in edit mode so a card change doesn't redraw the grid mid-edit.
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
        mAdapter = CustomBookAdapter().apply {
            // Starts empty until the first page of books arrives.
            items = ArrayList()
            itemClickListener = CustomBookItemClick(this@STAICardCustomBookAct)
            deleteClickListener = CustomBookDeleteClick(this@STAICardCustomBookAct)
        }
        binding.customBookList.adapter = mAdapter

        binding.refreshLayout.setEnableLoadMore(true)
        // Allows load-more even when the loaded books don't fill the screen, so a short first page
        // can still lead to further requests.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        // state is the page asked for last; BookListLoadedLambda steps it back when a load fails.
        binding.refreshLayout.setOnRefreshListener {
            state = 1
            viewModel.loadMyBooks(state)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMyBooks(++state)
        }
        // Starts the first load through the load-more path rather than refresh, so the first
        // request goes through ++state.
        binding.refreshLayout.autoLoadMore()

    }

    /**
     * Sets the right nav button's label and click action from editMode; it must be called again
     * after each toggle, because each branch installs a different listener.
     */
    fun updateRightButton() {
        if (editMode) {
            binding.navBar.tvRight.text = "取消"
            binding.navBar.tvRight.visibility = View.VISIBLE
            // In edit mode the button reads cancel, and its click goes to
            // CustomBookClearSelectionClick instead of the toggle below.
            binding.navBar.tvRight.extSetOnClickNoRepeat(onClick = CustomBookClearSelectionClick(this))
        } else {
            binding.navBar.tvRight.text = "编辑"
            binding.navBar.tvRight.visibility = View.VISIBLE
            binding.navBar.tvRight.extSetOnClickNoRepeat {
                // Turns edit mode on; updateRightButton then relabels the button and installs the
                // edit-mode listener.
                editMode = !editMode
                // The adapter shows the delete badges in edit mode.
                mAdapter.editMode = editMode
                mAdapter.notifyDataSetChanged()
                updateRightButton()
            }
        }
    }

}

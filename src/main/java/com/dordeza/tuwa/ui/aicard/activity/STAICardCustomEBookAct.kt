/*
 * Shows the user's custom e-books in a three-column grid, with pull-to-refresh, load-more paging
 * and an edit mode for deleting. Pages and delete results come from BaseCardViewModel's
 * loadingState and errorState and are handled by EBookListLoadHandler and EBookDeleteHandler.
 * Session events either reload the list or redraw it. autoRefresh in onBindListeners starts the
 * first load through EBookRefreshLoadListener. refreshEditButton switches the nav button between
 * entering and leaving edit mode and keeps the adapter's editMode in step with this activity's.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AicardCustomEbookBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel
import com.dordeza.tuwa.ui.aicard.adapter.EBookAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.BaseCardViewModel
import store.AICardSession

class STAICardCustomEBookAct : BaseVmActivity<AicardCustomEbookBinding, BaseCardViewModel>() {

    /**
     * Assigned in onBindListeners; the boxEvent observer uses it, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: EBookAdapter

    /**
     * Copied into mAdapter.editMode by the nav button handlers in refreshEditButton.
     */
    var editMode = false

    var ebookModel: STAICardCustomEBookModel? = null

    override fun inflateBinding() = AicardCustomEbookBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseCardViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()
        // loadingState carries a page of e-books, errorState a delete's outcome.
        viewModel.loadingState.observe(this, Observer(EBookListLoadHandler(this)))
        viewModel.errorState.observe(this, Observer(EBookDeleteHandler(this)))
        // An e-book imported meanwhile (STAICardCustomEBookUploadAct) reloads the list.
        AICardSession.eBookImported.observe(this, Observer(EBookCompleteCallback(this)))

        // AICard 电子书传输完毕
        AICardSession.boxEvent.observe(this) {
            // The event's value is ignored; every cell is redrawn so that each item's state is
            // shown again.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.nav.tvTitle.text = getString(R.string.study_custom_ebook_title)
        // Shows the "编辑" button on entry, since editMode starts out false.
        refreshEditButton()

        binding.ryAicardCustomEbook.layoutManager = GridLayoutManager(this, 3)

        val itemClick: (STAICardCustomEBookModel?, Int) -> Unit = { model, position ->

            if (editMode) {
                //选中文件的选中状态反选,其他不变
                model?.let { it.isSelect = !it.isSelect }
                mAdapter.notifyItemChanged(position)
            } else {
                this.ebookModel = model
                viewModel.downloadEbookResString(model)
            }
        }

        val deleteClick: (STAICardCustomEBookModel?, Int) -> Unit = { model, position ->
            model?.let {
                viewModel.deleteBook(it)
            }
        }

        // Starts empty and is filled by the first refresh.
        mAdapter = EBookAdapter().apply {
            items = mutableListOf()
            onItemClick = EBookItemClick(this@STAICardCustomEBookAct)
            onDeleteClick = EBookDeleteClick(this@STAICardCustomEBookAct)
        }
        binding.ryAicardCustomEbook.adapter = mAdapter

        //注册上拉、下拉事件
        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // Refresh and load-more are both handled by EBookRefreshLoadListener, each through its own
        // instance.
        binding.refreshLayout.setOnRefreshListener(EBookRefreshLoadListener(this))
        binding.refreshLayout.setOnLoadMoreListener(EBookRefreshLoadListener(this))
        // Triggers the refresh listener, so the first page loads without a pull.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Rebinds tvRight's label and handler for the current mode, and each handler flips the mode
     * and calls this again. From "编辑", a tap turns on edit mode and shows "取消"; a tap on "取消"
     * clears every selection and shows "编辑" again.
     */
    fun refreshEditButton() {
        if (editMode) {
            //修改编辑按钮状态
            binding.nav.tvRight.text = "取消"
            binding.nav.tvRight.visibility = View.VISIBLE
            binding.nav.tvRight.extSetOnClickNoRepeat {
                editMode = false
                mAdapter.editMode = false
                // Clearing isSelect means that entering edit mode again starts with nothing
                // selected.
                for (model in mAdapter.items) {
                    model.isSelect = false
                }
                mAdapter.notifyDataSetChanged()

                refreshEditButton()
            }
        } else {
            binding.nav.tvRight.text = "编辑"
            binding.nav.tvRight.visibility = View.VISIBLE
            binding.nav.tvRight.extSetOnClickNoRepeat {
                editMode = true
                // The adapter shows the delete badges in edit mode.
                mAdapter.editMode = true
                // A full redraw is needed because edit mode changes how every cell looks.
                mAdapter.notifyDataSetChanged()
                refreshEditButton()
            }
        }
    }
}

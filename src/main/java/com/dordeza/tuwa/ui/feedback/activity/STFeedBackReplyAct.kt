/*
 * Shows feedback replies in a vertical list that fills from the bottom, with pull-to-refresh only.
 * onBindListeners sets up the nav bar, the list and the refresh layout. Refreshes go to the
 * CallbackDispatcher listener, and autoRefresh starts one as soon as setup ends. errorMessage from
 * the view model is handled by ReplyListCallback.
 */
package com.dordeza.tuwa.ui.feedback.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.CallbackDispatcher
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackSubmitViewModel
import app.binding.FeedbackReplyBinding

class STFeedBackReplyAct :
    BaseVmActivity<FeedbackReplyBinding, FeedbackSubmitViewModel>() {
    /**
     * Created together with the activity and attached to ryFeedbackReply in onBindListeners.
     */
    val imageAdapter = AiCardMultiTypeAdapter(5)

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun inflateBinding() = FeedbackReplyBinding.inflate(layoutInflater)


    override fun getViewModelClass(): Class<FeedbackSubmitViewModel> = FeedbackSubmitViewModel::class.java


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorMessage.observe(this, Observer(ReplyListCallback(this@STFeedBackReplyAct)))
    }

    override fun onBindListeners() {
        //导航栏设置
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = BackClickCallback(this@STFeedBackReplyAct))
        binding.nav.tvTitle.text = getText(R.string.feedback_reply_title)

        //适配器
        val manager = LinearLayoutManager(this@STFeedBackReplyAct).apply {
            stackFromEnd = true //列表再底部开始展示
        }
        binding.ryFeedbackReply.layoutManager = manager
        binding.ryFeedbackReply.adapter = imageAdapter

        //刷新
        binding.refreshLayout.setEnableRefresh(true)
        // Load-more is turned off, so the listener set below handles only refreshes.
        binding.refreshLayout.setEnableLoadMore(false)
        // The reply paging listener is assigned before n() below, so the listener and both settings
        // above are already in place when n() runs.
        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(25, this@STFeedBackReplyAct))

        binding.refreshLayout.autoRefresh()
    }


}

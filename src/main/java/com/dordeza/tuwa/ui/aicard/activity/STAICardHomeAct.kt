/*
 * Shows the AI card list for the card held in AICardSession inside a pull-to-refresh RecyclerView,
 * with an error panel and a retry button. Every load goes through loadAiCardData, which shows the
 * loading HUD and starts a request on AICardHomeViewModel. The result comes back through the view
 * model's cardList LiveData, whose observer ends the refresh, hides the HUD, and either shows the
 * error panel on null or puts the list into the adapter. A load starts on first data init, on
 * retry, on pull-down, and when AICardSession.refreshEvent emits true. mAdapter is lateinit and
 * set in initView, so the cardList observer relies on initView having run first.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD

import com.app.core.databinding.ActAicardHomeBinding
import com.app.core.network.request.ext.launchRequest
import com.app.core.ui.aicard.adapter.AICardAdapter
import store.AICardSession
import com.app.core.ui.aicard.viewmodel.AICardHomeViewModel
import com.app.core.ui.aicard.viewmodel.AiCardErrorBlock
import com.app.core.ui.aicard.viewmodel.LoadAiCardBlock


/**
 * AI 卡片首页
 */
class STAICardHomeAct : BaseVmActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var mAdapter: AICardAdapter

    private val binding: ActAicardHomeBinding
        get() = mBinding as ActAicardHomeBinding

    override fun createBinding() = ActAicardHomeBinding.inflate(layoutInflater)

    override fun viewModelClass() = AICardHomeViewModel::class.java

    override fun initData() {
        loadAiCardData()
    }

    override fun initListener() {
        //重试按钮
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadAiCardData()
        }
    }

    override fun createObserver() {
        super.createObserver()

        (mViewModel as AICardHomeViewModel).cardList.observe(this, { cardList ->
            //结束刷新
            binding.refreshLayout.finishRefresh(cardList!=null)
            STHUD.hideLoading()
            if (cardList == null) {
                //加载失败，显示错误界面
                binding.clErrorView.visibility = View.VISIBLE
            } else {
                //加载成功，刷新adapter
                binding.clErrorView.visibility = View.GONE
                // The empty flag is set before the data so the adapter can pick its empty state
                // for this same update.
                mAdapter.isEmpty = cardList.isEmpty()
                val listAdapter = mAdapter.listAdapter
                // The nested list adapter takes the new cards and rebuilds its rows, then only
                // outer position 1 is rebound, so the other outer rows keep their views.
                listAdapter.data = cardList
                listAdapter.refreshItems()
                mAdapter.notifyItemChanged(1)

            }
        })

        AICardSession.refreshEvent.observe(this, { refresh ->
            if (refresh) {
                loadAiCardData()
                AICardSession.refreshEvent.k(false)
            }
        })
    }

    override fun initView() {

        binding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        // A safe call gives null when there is no current baby, and the title is then left blank.
        binding.nav.tvTitle.text = STUserUtil.currentBaby()?.nickname

        val recyclerView = binding.ryAicardMain
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = AICardAdapter(this)
        recyclerView.adapter = mAdapter

        binding.refreshLayout.setEnableRefresh(true)
        // Only pull-down refresh is active; load-more is switched off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            loadAiCardData()
        }
    }

    fun loadAiCardData() {
        STHUD.showLoading()
        val viewModel = mViewModel as AICardHomeViewModel
        val card = AICardSession.currentAICard
        // With no current card no request starts, and the loading HUD stays up, because only the
        // cardList observer hides it.
        if (card != null) {
            viewModel.launchRequest(LoadAiCardBlock(viewModel, card, null), AiCardErrorBlock(viewModel, null))
        }
    }

}

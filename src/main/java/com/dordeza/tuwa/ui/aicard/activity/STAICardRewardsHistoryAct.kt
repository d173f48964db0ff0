/*
 * Lists the current card's reward history and offers a retry when loading fails. loadRewards runs
 * once on create and again from the retry button. It shows the loading HUD and launches the fetch
 * with its error lambda, and the result arrives through resultState. The list adapter is created
 * in onBindListeners and must exist before that result is handed to the callback.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetTopHalfRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.HistoryAverageErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.HistoryAverageFetchLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.ImageListViewModel
import app.binding.AiCardRewardsHistoryBinding
import com.dordeza.tuwa.data.bean.STAICardStudyRewardsHistoryModel
import store.AICardSession

/**
 * 学习机-奖励记录
 */
class STAICardRewardsHistoryAct : BaseVmActivity<AiCardRewardsHistoryBinding, ImageListViewModel>() {

    override fun inflateBinding() = AiCardRewardsHistoryBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<ImageListViewModel> = ImageListViewModel::class.java

    /**
     * lateinit: it is set in onBindListeners, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AiCardMultiTypeAdapter

    override fun onCreateView() {
        loadRewards()
    }

    override fun onLoadData() {
        binding.retryButton.extSetOnClickNoRepeat(onClick = ::retry)
    }

    private fun retry(v: View) {
        loadRewards()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // RewardsHistoryListCallback closes the loader shown by loadRewards, shows the error view
        // on null and fills the list; a list that came also takes down an earlier error view.
        viewModel.resultState.observe(this) {
            RewardsHistoryListCallback(this)(it as List<STAICardStudyRewardsHistoryModel>?)
            if (it != null) binding.errorView.visibility = View.GONE
        }
    }

    private fun rewardsListResult(result: List<Any>?) {
        if (result == null) {
            binding.errorView.visibility = View.VISIBLE
            return
        }

        adapter.setList(result)
        binding.errorView.visibility = View.GONE
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = ::close)

        binding.nav.tvTitle.text = getString(R.string.study_rewards_history_title)

        // A vertical list; the adapter is kept in the field so that later results can be pushed
        // into it.
        binding.rewardsList.layoutManager = LinearLayoutManager(this)
        adapter = AiCardMultiTypeAdapter()
        binding.rewardsList.adapter = adapter

        // Only the top corners of the scroll area are rounded, with radius 15 and a white fill.
        binding.rewardsScroll.extSetTopHalfRadiusAndColor(
            15f,
            ContextCompat.getColor(STUtil.getAppContext(), R.color.white)
        )
    }

    fun loadRewards() {
        STHUD.showLoading()
        // Without a current card no fetch starts and the HUD is hidden at once, so the list and
        // the error view stay as they were.
        val card = AICardSession.currentAICard
        if (card != null) {
            viewModel.launch(
                HistoryAverageFetchLambda(viewModel, card),
                HistoryAverageErrorLambda(viewModel)
            )
        } else STHUD.hideLoading()
    }

    private fun close(v: View) {
        finish()
    }
}

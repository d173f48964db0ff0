/*
 * Loads today's study score for the cached card when the screen is created, and again from the
 * retry button, with a loading HUD shown while it runs. The request's results come back through
 * three view model LiveData streams, and each stream is handed to its own observer object. The nav
 * bar has a back button and a history entry, and the save-score text sends its clicks to a
 * separate click object.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.request
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.AicardStudyRewardsBinding
import cache.AICardCache
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ImageListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadTodayScoreCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.ErrorSetFalseLambdaB

class STAICardStudyRewardsAct : BaseVmActivity<AicardStudyRewardsBinding, ImageListViewModel>() {
    companion object {
        const val initCode = 0
    }

    override fun getViewModelClass(): Class<ImageListViewModel> {
        return ImageListViewModel::class.java
    }

    override fun inflateBinding(): ViewBinding {
        return AicardStudyRewardsBinding.inflate(layoutInflater)
    }

    override fun onCreateView() {
        submitRewards()
    }

    override fun onLoadData() {
        mBinding.saveScoreText.extSetOnClickNoRepeat {
            SubmitScoreClickLambda(this)(it)
        }

        mBinding.retryButton.extSetOnClickNoRepeat {
            submitRewards()
        }
    }

    override fun observeViewModel() {
        // The base observers are registered first, and this screen's three observers are added
        // after them.
        super.observeViewModel()

        // dataState: whether today's score loaded; loadingState: the score; errorState: a submit's outcome.
        mViewModel.dataState.observe(this, Observer(StudyRewardsLoadCallback(this)))
        mViewModel.loadingState.observe(this, Observer(StudyScoreObserver(this)))
        mViewModel.errorState.observe(this, Observer(StudyRewardsScoreCallback(this)))
    }

    override fun onBindListeners() {
        mBinding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        mBinding.navBar.tvTitle.text = "学习奖励"
        mBinding.navBar.tvRight.text = "历史"
        mBinding.navBar.tvRight.visibility = View.VISIBLE
        mBinding.navBar.tvRight.extSetOnClickNoRepeat {
            OpenRewardsHistoryLambda(this)(it)
        }
    }

    /**
     * The HUD is shown before the card check. With no cached card, no request is made and the HUD
     * is hidden at once, so the spinner cannot stay up with nothing running. The retry button also
     * calls this method, so each retry starts a fresh request.
     */
    fun submitRewards() {
        STHUD.showLoading()

        val viewModel = mViewModel
        val card = AICardCache.myCard
        if (card != null) {
            viewModel.request(LoadTodayScoreCoroutine(viewModel, card), ErrorSetFalseLambdaB(viewModel))
        } else STHUD.hideLoading()
    }
}

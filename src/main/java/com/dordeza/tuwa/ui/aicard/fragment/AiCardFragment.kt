/*
 * Shows a study report for the card held in AICardSession. On init and on each retry click it
 * shows the loading HUD and, if a current card exists, launches a StudyTimeLengthFetchLambda with
 * a ClearOnErrorHandler on the view model. Without a card it hides the HUD at once. The view
 * model's loading, data, error, export and refresh states each get a callback object built with
 * this fragment.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import androidx.lifecycle.Observer
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.AiCardStudyReportViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearOnErrorHandler
import com.dordeza.tuwa.ui.aicard.viewmodel.StudyTimeLengthFetchLambda
import store.AICardSession
import app.binding.AicardReportDayBinding
import com.dordeza.tuwa.ui.aicard.viewmodel.CardDetailViewModel

class AiCardFragment : BaseViewModelFragment<AicardReportDayBinding, AiCardStudyReportViewModel>() {

    companion object {
        const val defaultId = 0
        /**
         * Non-null access to binding, which throws NullPointerException if binding is null when
         * called.
         */
        fun AiCardFragment.requireBinding() = binding!!
    }

    override fun getViewBinding() = AicardReportDayBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CardDetailViewModel> = CardDetailViewModel::class.java

    override fun onFinishInit() {
        STHUD.showLoading()
        // 仅在存在当前卡片时加载数据
        val card = AICardSession.currentAICard
        // With no card nothing is launched, so the loading shown above is hidden right away.
        if (card != null) {
            viewModel.launch(StudyTimeLengthFetchLambda(viewModel, card), ClearOnErrorHandler(viewModel))
        } else STHUD.hideLoading()

        // Runs on every init whether or not a card exists, calling removeItem before updateItem,
        // both with defaultId (0).
        viewModel.removeItem(defaultId)
        viewModel.updateItem(defaultId)
    }

    override fun observeLoginExpired() {
        super.observeLoginExpired()
        // Each observer is tied to this fragment's lifecycle.
        viewModel.loadingState.observe(this, Observer(StudyLengthChartCallback(this)))
        viewModel.dataState.observe(this, Observer(GeneralReportCallback(this)))
        viewModel.errorState.observe(this, Observer(StudyDurationChartCallback(this)))
        viewModel.exportState.observe(this, Observer(ArithmeticReportCallback(this)))
        viewModel.refreshState.observe(this, Observer(ThemeInterestReportCallback(this)))

    }

    override fun initListener() {
        // Re-reads AICardSession at click time, so a retry loads whichever card is current then.
        requireBinding().btnErrorRetry.extSetOnClickNoRepeat {
            STHUD.showLoading()
            // 重试:重新加载当前卡片的数据
            val card = AICardSession.currentAICard
            if (card != null) {
                viewModel.launch(StudyTimeLengthFetchLambda(viewModel, card), ClearOnErrorHandler(viewModel))
            } else STHUD.hideLoading()
        }
    }

}

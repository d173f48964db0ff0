/*
 * Runs a report screen backed by CardDetailViewModel: once initialized it submits the card and
 * requests the report summary and data, both with argument 2. Three view-model states are observed
 * against this fragment's lifecycle, each by an observer object built around the fragment, and the
 * retry button runs a RefreshClick bound to it.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import androidx.lifecycle.Observer
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.ui.aicard.viewmodel.CardDetailViewModel
import app.binding.AicardReportTotalBinding

class AICardStudyFragment : BaseViewModelFragment<AicardReportTotalBinding, CardDetailViewModel>() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }


    override fun getViewBinding() = AicardReportTotalBinding.inflate(layoutInflater)
    override fun getViewModelClass() =CardDetailViewModel::class.java
    override fun onFinishInit() {
        viewModel.submitCard()
        viewModel.loadReportSummary(2)
        viewModel.loadReportData(2)

    }



    override fun observeLoginExpired() {
        super.observeLoginExpired()
        // Each function object is wrapped in an androidx Observer so LiveData can call it.
        viewModel.shareState.observe(this, Observer(StudyReportObserver(this)))
        viewModel.exportState.observe(this, Observer(ArithmeticReportObserver(this)))

        viewModel.refreshState.observe(this, Observer(ThemeInterestObserver2(this)))
    }

    override fun initListener() {
        binding.btnErrorRetry.extSetOnClickNoRepeat { RefreshClick(this).invoke(it) }
    }

}

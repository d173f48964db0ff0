/*
 * Drives the weekly report page for the session's current card. onFinishInit shows the loading
 * indicator and fires the study-length, arithmetic-report and study-record requests.
 * observeLoginExpired binds the view model's LiveData streams, handing three of them to separate
 * lambda classes and filling the arithmetic and theme sections inline, so results reach the layout
 * only after it has run. The retry button resubmits through submitCard.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AiCardReportWeekBinding
import com.dordeza.tuwa.basic.base.activity.FunctionObserver
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STAICardArithmeticReportModel
import com.dordeza.tuwa.data.bean.STAICardThemeInterestReportModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.CardDetailViewModel

class AICardMainFragment : BaseViewModelFragment<AiCardReportWeekBinding, CardDetailViewModel>() {
    override fun getViewBinding(): AiCardReportWeekBinding =AiCardReportWeekBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<CardDetailViewModel> =CardDetailViewModel::class.java

    override fun onFinishInit() {
        STHUD.showLoading()
        // The elvis branch runs when the let block yields null, chiefly when there is no current
        // card, so the indicator is hidden at once because no study-length load starts; the other
        // two requests are still sent.
        store.AICardSession.currentAICard?.let { card ->
            viewModel.loadStudyTimeLength(card)
        } ?: STHUD.hideLoading()
        viewModel.getArithmeticReport(1)
        viewModel.getStudyRecord(1)

    }

    override fun observeLoginExpired() {
        super.observeLoginExpired()

        // The week's study lengths draw the chart, which then asks for the category counts
        // (saveState) and the longest-studied books (deleteState).
        viewModel.resultState.observe(this, Observer(StudyLengthChartLambda(this)))
        viewModel.saveState.observe(this, Observer(GeneralListLambda(this)))
        viewModel.deleteState.observe(this, Observer(ProgressBookLambda(this)))

        // Nothing here hides the arithmetic section, so a null model or a show value other than 1
        // leaves it as it was.
        viewModel.exportState.observe(this, FunctionObserver(2){ model: STAICardArithmeticReportModel? ->
            model?.let {
                if (it.show == 1){
                    mBinding.llReportWeekArithmetic.visibility = View.VISIBLE
                    mBinding.llReportWeekArithmeticContainer.visibility = View.VISIBLE
                    mBinding.tvReportArithmeticTotal.text = it.totalCount.toString()
                    mBinding.tvReportArithmeticRight.text = it.rightCount.toString()
                    mBinding.tvReportArithmeticSeries.text = it.serialRightCount.toString()
                    mBinding.tvReportArithmeticErr.text = it.errCount.toString()
                }
            }
        })

        viewModel.refreshState.observe(this, FunctionObserver(2){ model: STAICardThemeInterestReportModel? ->
           if (null != model && 1 == model.show) {
                mBinding.llReportWeekTheme.visibility = View.VISIBLE
                mBinding.ryReportWeekTheme.visibility = View.VISIBLE
                // 显示主题列表
                mBinding.ryReportWeekTheme.layoutManager = LinearLayoutManager(requireContext())
                mBinding.ryReportWeekTheme.adapter = AiCardMultiTypeAdapter(
                    3, model.list
                )
            }
        })

    }

    override fun initListener() {
        LogUtil.d("------------------ 我是周！！")
        // Retry shows the indicator and then calls submitCard; nothing in this handler hides it
        // again.
        mBinding.btnErrorRetry.extSetOnClickNoRepeat{
            STHUD.showLoading()
            viewModel.submitCard()
        }
    }
}

/*
 * Shows a book's study progress from the plan model in the intent and requests its study-time data
 * for the current card. onBindListeners fills the counts, percentage and progress circle from the
 * intent model and hides the plan area. onCreateView starts the study-length load keyed by the
 * book id, and the result reaches StudyLengthChartCallback through deleteState. The edit link
 * forwards the same model to STAICardEditPlanAct under the same extra key.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.data.bean.STAICardStudyLengthModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearListOnErrorAction
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadStudyTimeLengthLambda2
import app.binding.ProgressDetailBinding
import store.AICardSession

/**
 * 学习机-书本信息
 */
class STAICardProgressDetailAct : BaseVmActivity<ProgressDetailBinding, CardEditViewModel>() {

    override fun inflateBinding() = ProgressDetailBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CardEditViewModel> = CardEditViewModel::class.java

    override fun onCreateView() {
        // Nothing is loaded when the intent carries no plan.
        getPlanFromIntent()?.let { model ->
            STHUD.showLoading()
            val card = AICardSession.currentAICard
            // With no card in the session the HUD is hidden right away, since no response will
            // come to close it.
            if (card != null) {
                viewModel.launch(
                    LoadStudyTimeLengthLambda2(viewModel, card, model.bookId),
                    ClearListOnErrorAction(viewModel)
                )
            } else STHUD.hideLoading()
        }
    }

    override fun onLoadData() {
        binding.tvEditPlan.extSetOnClickNoRepeat(onClick = ::editPlanClick)
    }

    private fun editPlanClick(v: View) {
        val model = getPlanFromIntent() ?: return
        startActivity(
            Intent(this, STAICardEditPlanAct::class.java)
                .putExtra("tuwa.study.machine.book.plan.info", model)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 学习统计数据加载完成
        viewModel.deleteState.observe(this) { StudyLengthChartCallback(this)(it as List<STAICardStudyLengthModel>?) }
    }

    private fun studyLengthResult(result: STAICardProgressBookModel?) {
        if (result == null) return
        updateUI(result)
    }

    private fun updateUI(result: STAICardProgressBookModel) {
        binding.totalCountText.text = "${result.count}"
        binding.studyCountText.text = "${result.totalStudy}"

        if (result.count <= result.totalStudy) {
            binding.studyCountText.text = "${result.count}"
        }

        val progress =
            if (result.totalStudy > result.count) 1.0 else (result.totalStudy.toDouble() / result.count.toDouble())

        binding.progressCircle.setProgress(progress.toFloat(), false)

        val progressValue = progress * 100

        binding.curProgressText.text = "${progressValue.toInt()}%"
    }

    override fun onBindListeners() {
        // 点击关闭
        binding.navBar.imgBack.extSetOnClickNoRepeat(onClick = ::close)

        // Without a plan only the back button is wired and the title is not set.
        val model = getPlanFromIntent() ?: return

        binding.navBar.tvTitle.text = model.name

        binding.viewPickerBg.extSetRadiusAndColor(6f, ContextCompat.getColor(this, R.color.yellow_l4))
        binding.tvCurrentPlan.extSetRadiusAndColor(6f, ContextCompat.getColor(this, R.color.gray_l6))


        val totalCount = model.count
        val studyCountValue = model.totalStudy

        binding.totalCountText.text = "$totalCount"
        binding.studyCountText.text = "$studyCountValue"

        // The studied count is capped at the total for display: a total of 20 with 25 studied
        // shows 20 of 20.
        if (totalCount <= studyCountValue) {
            binding.studyCountText.text = "$totalCount"
        }
        // Progress is clamped to 1.0 once studied exceeds total; a total of 20 with 5 studied
        // gives 0.25, a quarter circle. With both at 0 the division is NaN, whose toInt() is 0, so
        // the text reads "0%".
        val progress =
            if (studyCountValue > totalCount) 1.0 else (studyCountValue.toDouble() / totalCount.toDouble())

        binding.progressCircle.setProgress(progress.toFloat(), false)

        val progressValue = progress * 100

        // toInt() truncates, so a progress of 0.666… shows as "66%".
        binding.curProgressText.text = "${progressValue.toInt()}%"
        // The picker background and the current-plan label are styled above, but the plan block
        // and the picker background stay hidden on this screen.
        binding.clBookPlan.visibility = View.GONE
        binding.viewPickerBg.visibility = View.GONE
    }

    fun getPlanFromIntent(): STAICardProgressBookModel? {
        return intent.extras?.getSerializable("tuwa.study.machine.book.plan.info") as STAICardProgressBookModel?
    }

    private fun close(view: View) {
        finish()
    }
}

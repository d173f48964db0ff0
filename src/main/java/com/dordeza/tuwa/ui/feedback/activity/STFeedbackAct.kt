/*
 * Serves two modes, chosen by the "tuwa.feedback.type" intent extra. A value of 1 shows the report
 * title and hint; any other value shows the feedback title plus a right-hand button wired to
 * OpenReplyClick. Text is capped at 1000 characters with a live counter. submitFeedback checks the
 * text, shows the loading HUD and launches SubmitFeedbackTask with SubmitFeedbackErrorHandler, and
 * the outcome reaches SubmitResultHandler through pendingLive.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackSubmitViewModel
import com.dordeza.tuwa.ui.feedback.viewmodel.SubmitFeedbackErrorHandler
import com.dordeza.tuwa.ui.feedback.viewmodel.SubmitFeedbackTask
import app.binding.FeedbackBinding
import edittext.EditTextUtil

class STFeedbackAct :
    BaseVmActivity<FeedbackBinding, FeedbackSubmitViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0

        fun submitFeedback(act: STFeedbackAct) {
            val content = act.binding.etFeedbackContent.text.toString()
            // Only emptiness is checked, so content made of spaces alone passes.
            if (content.isEmpty()) {
                STHUD.showToast(act.getString(R.string.feedback_please_you_question))
                return
            }

            // Uses the same 1000 limit as setMaxLength in onBindListeners.
            if (content.length > 1000) {
                STHUD.showToast(act.getString(R.string.feedback_content_too_length))
                return
            }

            STHUD.showLoading()
            act.viewModel.launch(
                SubmitFeedbackTask(act.viewModel, content),
                SubmitFeedbackErrorHandler(act.viewModel)
            )
        }
    }


    override fun inflateBinding() = FeedbackBinding.inflate(layoutInflater)


    override fun getViewModelClass(): Class<FeedbackSubmitViewModel> =
        FeedbackSubmitViewModel::class.java

    override fun onLoadData() {
        // The counter shows the current length and uses 0 when the text is null.
        binding.etFeedbackContent.addTextChangedListener {
            binding.tvFeedbackWordsSize.text =
                String.format(getString(R.string.feedback_max_size), "${it?.length ?: 0}")
        }
        binding.tvFeedbackSubmit.extSetOnClickNoRepeat(onClick = SubmitClick(this))
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pendingLive.observe(this, Observer(SubmitResultHandler(this@STFeedbackAct)))
    }

    override fun onBindListeners() {

        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = FinishClick(this@STFeedbackAct))


        // Report mode changes only the title and the hint. Feedback mode also shows tvRight with a
        // click handler.
        if (isReportType()) {
            //导航栏进行修改展示
            with(binding.nav) {
                tvTitle.text = getString(R.string.feedback_report_title)
            }
            binding.etFeedbackContent.hint = getString(R.string.feedback_report_detail)
        } else {
            //反馈信息展示
            with(binding.nav) {
                tvTitle.text = getString(R.string.feedback_title)
                tvRight.text = "反馈回复"
                tvRight.visibility = View.VISIBLE

                tvRight.extSetOnClickNoRepeat(onClick = OpenReplyClick(this@STFeedbackAct))
            }

        }

        // The counter starts at "0" before the user types.
        binding.tvFeedbackWordsSize.text =
            String.format(getString(R.string.feedback_max_size), "0")
        EditTextUtil.setMaxLength(binding.etFeedbackContent, 1000)
        EditTextUtil.applyInputFilter(binding.etFeedbackContent)
    }

    fun isReportType(): Boolean {
        // Missing extras or a missing key give 0. Only 1 means report, so 0 or 2 both select
        // feedback mode.
        val type = intent.extras?.getInt("tuwa.feedback.type", 0) ?: 0
        if (type == 1) {
            return true
        }

        return false
    }
}

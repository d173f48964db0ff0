/*
 * Runs the code-entry step. It reads the phone number from its extras, shows it, starts a
 * 30-second resend countdown and focuses the code field. The view model drives the screen through
 * live data: toastEvent text goes into the countdown label and codeTextMerged sets the button
 * background. codeInputLive restarts the countdown after a successful resend, and resendFlagLive
 * is passed to LoginSuccessHandler.
 */
package com.dordeza.tuwa.ui.login.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import androidx.lifecycle.Observer
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.login.viewmodel.EmptyUnitErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.LoginViewModel
import com.dordeza.tuwa.ui.login.viewmodel.ResendCountDownTimer
import com.dordeza.tuwa.ui.login.viewmodel.SendMsgCodeErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.SendMsgCodeTask
import app.binding.ActMsgCodeBinding

class STMsgCodeAct : BaseVmActivity<ActMsgCodeBinding, LoginViewModel>() {

    override fun inflateBinding(): i2.a_2 {
        return ActMsgCodeBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onLoadData() {
        binding.btnNext.setOnClickListener(MsgCodeClickListener(this, 1))
        binding.tvCountDown.extSetOnClickNoRepeat {
            // A resend is allowed only once countdownSeconds is zero or below; otherwise the tap
            // does nothing.
            if (viewModel.countdownSeconds > 0) {
                return@extSetOnClickNoRepeat
            }
            STHUD.showLoading()
            val bundle = intent.extras
            val phone = bundle?.getString("tuwa.login.phone")
            if (phone != null) {
                viewModel.launch(SendMsgCodeTask(viewModel, phone), SendMsgCodeErrorHandler(viewModel), EmptyUnitErrorHandler(), true)
            }
        }
        // Tapping the input row brings up the keyboard through action 2, which falls into the
        // listener's default branch.
        binding.llCodeInput.setOnClickListener(MsgCodeClickListener(this, 2))
        binding.etCodeInput.addTextChangedListener(CodeInputWatcher(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.toastEvent.observe(this, FunctionObserver(11) { text: String? ->
            binding.tvCountDown.text = text
        })
        viewModel.codeTextMerged.observe(this, FunctionObserver(11) { enable: Boolean? ->
            val resourceId = if (enable!!) R.drawable.login_btn_enable else R.drawable.login_btn_disable
            binding.btnNext.setBackgroundResource(resourceId)
        })
        viewModel.codeInputLive.observe(this, Observer { success: Boolean ->
            STHUD.hideLoading()
            if (!success) return@Observer
            // The count is reset before the timer is built because the timer length is derived
            // from it: 30 × 1000 = 30000 milliseconds.
            viewModel.countdownSeconds = 30
            ResendCountDownTimer(viewModel, (viewModel.countdownSeconds * 1000).toLong()).start()
        })
        viewModel.resendFlagLive.observe(this, FunctionObserver(11, LoginSuccessHandler(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.setOnClickListener(MsgCodeClickListener(this, 0))
        binding.nav.tvTitle.text = getString(R.string.login_msg_code)
        binding.nav.container.setBackgroundResource(R.color.transparent)
        val bundle = intent.extras
        // The default turns a missing extra into an empty string when a bundle exists. With no
        // extras at all, phone is null.
        val phone = bundle?.getString("tuwa.login.phone", "")
        binding.tvLoginPhone.text = phone

        // The same derivation as on resend applies, with 30 seconds giving a 30000 ms timer. From
        // here countdownSeconds is above zero, so resend taps are ignored until it is lowered.
        viewModel.countdownSeconds = 30
        ResendCountDownTimer(viewModel, (viewModel.countdownSeconds * 1000).toLong()).start()
        binding.etCodeInput.requestFocus()
    }
}

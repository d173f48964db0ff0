/*
 * Runs the phone-number step of login. The view model holds the number, the agreement flag and the
 * merged enable flag, and this activity mirrors them into the phone field, the check image and the
 * next button. Tapping next, when the merged flag allows it, shows a loading indicator and
 * launches the send-code task. When codeInputLive reports, the indicator is hidden. On success,
 * the code screen opens with the phone number stored under the extra key that screen reads.
 */
package com.dordeza.tuwa.ui.login.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import androidx.lifecycle.Observer
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.login.viewmodel.EmptyUnitErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.LoginViewModel
import com.dordeza.tuwa.ui.login.viewmodel.SendMsgCodeErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.SendMsgCodeTask
import app.binding.LoginBinding
import androidx.core.content.ContextCompat

class STLoginAct : BaseVmActivity<LoginBinding, LoginViewModel>() {

    override fun inflateBinding(): i2.a_2 {
        return LoginBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onLoadData() {
        // Each tap flips the agreement flag. The value must already be set before the first tap,
        // because a null fails the non-null assertion.
        binding.imgAgreeCheck.extSetOnClickNoRepeat {
            viewModel.sendEnabled.j(!viewModel.sendEnabled.value!!)
        }
        binding.btnNext.extSetOnClickNoRepeat {
            if (viewModel.sendEnabledMerged.value == false) {
                return@extSetOnClickNoRepeat
            }
            STHUD.showLoading()
            // Spaces around the number are trimmed only for this request. phoneNumber itself keeps
            // exactly what was typed, and that value is what gets passed on to the code screen.
            val phone = viewModel.phoneNumber.value.toString().trim()
            viewModel.launch(SendMsgCodeTask(viewModel, phone), SendMsgCodeErrorHandler(viewModel), EmptyUnitErrorHandler(), true)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every change in the edit text's live data is copied into phoneNumber, which the next
        // button reads when tapped.
        binding.etPhone.editTextLiveData.observe(this, FunctionObserver(10) { editText: String ->
            viewModel.phoneNumber.j(editText.toString())
        })

        viewModel.sendEnabled.observe(this, FunctionObserver(10) { enable: Boolean? ->
            val resourceId = if (enable!!) R.drawable.login_agree else R.drawable.login_disagree
            binding.imgAgreeCheck.setImageResource(resourceId)
        })
        viewModel.sendEnabledMerged.observe(this, FunctionObserver(10) { enable: Boolean? ->
            val resourceId = if (enable!!) R.drawable.login_btn_enable else R.drawable.login_btn_disable
            binding.btnNext.setBackgroundResource(resourceId)
        })

        // The loading indicator is hidden on every result, success or not. Only a true value moves
        // on to the code screen.
        viewModel.codeInputLive.observe(this, Observer { success: Boolean ->
            STHUD.hideLoading()
            if (!success) return@Observer
            val bundle = Bundle()
            bundle.putString("tuwa.login.phone", viewModel.phoneNumber.value.toString())
            startActivityWithBundle(STMsgCodeAct::class.java, bundle)
        })
    }

    override fun onBindListeners() {
        binding.nav.imgBack.visibility = View.GONE
        binding.nav.tvTitle.text = getString(R.string.login_title)
        binding.nav.container.setBackgroundResource(R.color.transparent)

        // The agreement line is one builder: plain lead text, then each bracketed title as its own
        // SpannableString. Each title carries a click span and the theme colour over its full
        // length, so a tap anywhere inside it opens that document. For example, the privacy title
        // covers indices 0 to 6 of its six-character string.
        val spannableHtml = SpannableStringBuilder("已阅读并同意")
        val ssPrivacy = SpannableString("《隐私政策》")
        val asPrivacy = AgreementSpan(this, 0)
        ssPrivacy.setSpan(asPrivacy, 0, ssPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val asColor = ContextCompat.getColor(applicationContext, R.color.theme)
        ssPrivacy.setSpan(ForegroundColorSpan(asColor), 0, ssPrivacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableHtml.append(ssPrivacy)
        spannableHtml.append("和")
        val ssAgreement = SpannableString("《用户协议》")
        val asAgreement = AgreementSpan(this, 1)
        ssAgreement.setSpan(asAgreement, 0, ssAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssAgreement.setSpan(ForegroundColorSpan(asColor), 0, ssAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableHtml.append(ssAgreement)
        // Click spans only receive taps when the text view uses LinkMovementMethod. The
        // transparent highlight colour keeps a pressed title from being tinted.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.text = spannableHtml
        binding.tvAgree.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }
}

/*
 * Runs the SMS code step of login. It shows the phone number passed in the intent, mirrors a
 * single input field digit by digit into four code cells, and opens SetPwdAct once four characters
 * are present. A resend link is tied to the view model's canResend flag. A click while the flag is
 * not false sets it to false; the observer then styles the link as counting down and launches
 * resendCountdown in the view model's scope. When the flag turns true, the link is restyled as a
 * get-code button.
 */
package com.dordeza.tuwa.ui.login.act

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.observe
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityVerificationBinding
import com.dordeza.tuwa.ui.login.vm.SmsVerificationViewModel
import com.dordeza.tuwa.util.toast.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsVerificationAct : BaseAct(R.layout.l_act_sms_verification) {

    // Inflates the binding, sets it as content view and binds it to this lifecycle when it is a data binding.
    private val viewBinding by lazy {
        val inflated: ViewBinding = ActivityVerificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVerificationBinding
        setContentView(inflated.root)
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        inflated as ActivityVerificationBinding
    }
    private val viewModel : SmsVerificationViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener(SmsClickListener(0,this))
        // The extra is read under this exact key. If the starting intent lacks it, getStringExtra
        // returns null and Kotlin string concatenation appends the text "null".
        viewBinding.tvCodeToPhone.text = resources.getString(R.string.l_login_sent_code) + intent.getStringExtra("com.dordeza.WeCome.Phone")
        viewBinding.tvAfterResend.setOnClickListener(SmsClickListener(1,this))

        // Focus the code input.
        viewBinding.etCodeInput.requestFocus()

        // Only afterTextChanged acts; the other two callbacks exist because TextWatcher requires
        // them.
        viewBinding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Each length from 0 to 4 fills the first n cells with one character each and
                    // clears the rest. For example, "12" puts 1 and 2 in cells 1 and 2 and empties
                    // cells 3 and 4. Longer text leaves the cells unchanged.
                    when (it.length) {
                        0 -> {
                            viewBinding.codeView1.setCode("")
                            viewBinding.codeView2.setCode("")
                            viewBinding.codeView3.setCode("")
                            viewBinding.codeView4.setCode("")
                        }
                        1 -> {
                            viewBinding.codeView1.setCode(it.toString().substring(0, 1))
                            viewBinding.codeView2.setCode("")
                            viewBinding.codeView3.setCode("")
                            viewBinding.codeView4.setCode("")
                        }
                        2 -> {
                            viewBinding.codeView1.setCode(it.toString().substring(0, 1))
                            viewBinding.codeView2.setCode(it.toString().substring(1, 2))
                            viewBinding.codeView3.setCode("")
                            viewBinding.codeView4.setCode("")
                        }
                        3 -> {
                            viewBinding.codeView1.setCode(it.toString().substring(0, 1))
                            viewBinding.codeView2.setCode(it.toString().substring(1, 2))
                            viewBinding.codeView3.setCode(it.toString().substring(2, 3))
                            viewBinding.codeView4.setCode("")
                        }
                        // Reaching exactly four characters shows a toast and starts SetPwdAct.
                        // Each later edit that brings the length back to four starts it again.
                        4 -> {
                            viewBinding.codeView1.setCode(it.toString().substring(0, 1))
                            viewBinding.codeView2.setCode(it.toString().substring(1, 2))
                            viewBinding.codeView3.setCode(it.toString().substring(2, 3))
                            viewBinding.codeView4.setCode(it.toString().substring(3, 4))

                            val code = it.toString()
                            ToastUtils.show( this@SmsVerificationAct,resources.getString(R.string.l_get_code_error))
                            // Jump 2 setPwd page.
                            startActivity(Intent(this@SmsVerificationAct,SetPwdAct::class.java))
                        }
                        else -> {
                            // do nothing...
                        }
                    }
                }
            }
        })

        // Dev flavor only: auto-fill the code for internal testing.
        if("pro" == "dev") {
            viewModel.viewModelScope.launch{
                delay(1000)
                viewBinding.etCodeInput.setText("1234")
            }
        }
    }

    /**
     * Kind 0 closes the screen. Kind 1 is the resend link, which acts only while canResend is true
     * or unset, so taps during a countdown do nothing.
     */
    class SmsClickListener(private val kind: Int, private val owner: SmsVerificationAct) : View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    owner.finish()
                }

                1 -> {
                    if(owner.viewModel.canResend.value != false){
                        // Setting the flag to false is what starts the countdown, through the
                        // canResend observer in onAfterCreate.
                        owner.viewModel.canResend.value = false
                    }
                }
            }
        }
    }

    override fun onAfterCreate() {
        // Each false value delivered here launches another resendCountdown coroutine. Setting
        // false again before the flag returns to true would start a second countdown alongside the
        // first.
        viewModel.canResend.observe(this){
            if (it){
                // 倒计时结束
                viewBinding.tvAfterResend.text = resources.getString(R.string.l_get_code)

                //Resize This Button to designate size.
                viewBinding.tvAfterResend.setPadding(20,8,20,8)
                viewBinding.tvAfterResend.setTextStyle(18f,Color.parseColor("#B7CBFF"))
            }else{
                // 倒计时进行中
                viewBinding.tvAfterResend.setTextColor(Color.BLACK)
                viewBinding.tvAfterResend.setTextStyle(18f,Color.WHITE)

                // The coroutine belongs to the view model's scope, not the activity's. It keeps
                // running across activity recreation and is cancelled only when the view model is
                // cleared.
                viewModel.viewModelScope.launch{
                    viewModel.resendCountdown()
                }
            }
        }

    }
}

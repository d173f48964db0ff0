/*
 * Welcome screen that shows a toast and opens MainActivity as soon as it is created, then finishes
 * itself. Its binding is built on first use and also sets the content view. Clicks go to
 * WelcomeClickListener and state changes go to StateObserver, each told apart by an index offset
 * from defaultIndex. The view model's phone, checked and loginEnabled values connect the input
 * field, the check icon and the login button.
 */
package com.dordeza.tuwa.ui.login.act

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.core.main.databinding.ActivityWelcomeBinding
import app.core.main.ui.login.viewmodel.LoginViewModel2
import com.dordeza.tuwa.util.toast.ToastUtils
import app.kit.trace.Tracer
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.ui.main.activity.MainActivity

class WelcomeAct : BaseAct(R.layout.activity_welcome) {

    companion object {
        /**
         * Base for the index offsets; the listener and observer branches must use the same values
         * as the wiring here.
         */
        const val defaultIndex: Int = 0
    }

    val viewModel: LoginViewModel2 by viewModels()

    // 通过反射调用 inflate 创建绑定，并设置为页面内容
    val binding: ActivityWelcomeBinding by lazy {
        val inflated = ActivityWelcomeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWelcomeBinding
        // Only the first access to binding sets the content view, so the layout appears only once
        // binding is touched.
        setContentView(inflated.root)
        val viewBinding: ViewBinding = inflated
        // A data binding needs a lifecycle owner so that its bound values follow this activity's
        // lifecycle.
        if (viewBinding is ViewDataBinding) viewBinding.lifecycleOwner = this
        inflated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Tracer.start("用户信息： ")

        /**
         * 直接跳转到主页面
         * 并关闭登录页面
         */
        ToastUtils.show(this, "已经登录用户：")
        Tracer.stop("用户信息： ")
        // 直接开启主页面
        openActivity(MainActivity::class.java)
        // finish() only marks the activity to close, so the listener wiring below still runs in
        // this call.
        finish()

        // Text and icon (offsets 0 and 1) both toggle the checkbox, offset 2 opens password login,
        // and offset 3 handles the login button.
        binding.tvCheck.setOnClickListener (WelcomeClickListener(defaultIndex, this))
        binding.ivCheck.setOnClickListener (WelcomeClickListener(defaultIndex+1, this))
        binding.tvPwdLogin.setOnClickListener (WelcomeClickListener(defaultIndex+2, this))
        binding.btnLogin.setOnClickListener (WelcomeClickListener(defaultIndex+3, this))

        // 仅 dev 环境：预填测试手机号
        if ("pro" == "dev") {
            binding.phoneInput.setText("10000000000")
            viewModel.checked.j(true)
            viewModel.loginEnabled.j(true)
        }
    }

    override fun onAfterCreate() {
        // Each text change in the phone field is pushed into viewModel.phone as a string.
        binding.phoneInput.editText.e(this) {
            viewModel.phone.j(it.toString())
        }
        // Offsets 0 and 1 select the icon branch and the button branch of StateObserver.
        viewModel.checked.e(this, StateObserver(defaultIndex, this))
        viewModel.loginEnabled.e(this, StateObserver(defaultIndex+1, this))
    }
}

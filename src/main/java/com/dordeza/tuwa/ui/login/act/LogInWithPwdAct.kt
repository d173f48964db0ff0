/*
 * Drives a phone-and-password login screen by wiring its views to a LoginViewModel. Typed text
 * flows into the view model's phone and password values, and its login-enabled and
 * password-visible flags flow back to the login button and the toggle icon. Three nested classes
 * each serve several views and choose their action by an integer kind given at construction. They
 * reach the activity's private binding and view model through the owner reference. The binding is
 * inflated lazily, so whichever of onCreate or an observer touches it first sets the content view.
 */
package com.dordeza.tuwa.ui.login.act

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityLoginPwdBinding
import com.dordeza.tuwa.ui.login.vm.LoginViewModel
import com.dordeza.tuwa.util.toast.ToastUtils

class LogInWithPwdAct : BaseAct(R.layout.l_act_login_pwd) {

    // Inflates the binding, sets it as content view and binds it to this lifecycle when it is a data binding.
    private val viewBinding by lazy {
        // The generated binding's static inflate(LayoutInflater) is found by reflection and
        // invoked with a null receiver. A missing method or a failing inflate therefore surfaces
        // as a reflection exception on first access to viewBinding.
        val inflated: ViewBinding = ActivityLoginPwdBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLoginPwdBinding
        setContentView(inflated.root)
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        inflated as ActivityLoginPwdBinding
    }
    private val  viewModel : LoginViewModel by viewModels()

    override fun onAfterCreate() {
        // Kind 0 sends login-enabled changes to the login button, and kind 1 sends visibility
        // changes to the toggle icon. LiveData drops both observers when this activity's lifecycle
        // is destroyed.
        viewModel.isLoginEnabled.observe(this,LoginStateObserver(0,this))
        viewModel.isPasswordVisible.observe(this,LoginStateObserver(1,this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener(
            LoginClickListener(
                0,
                this@LogInWithPwdAct
            )
        )
        viewBinding.etPhone.setHint(resources.getString(R.string.phone))
        viewBinding.etPassword.setHint(resources.getString(R.string.password))
        viewBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT) // 明文显示
        viewBinding.etPassword.setMaxLength(20) // 最大长度为 20

        // 监听输入内容
        viewBinding.etPassword.editText.observe(this, LoginInputObserver(0,this))
        viewBinding.etPhone.editText.observe(this, LoginInputObserver(1,this))

        // 点击事件监听
        viewBinding.btnPasswordToggle.setOnClickListener(LoginClickListener(1,this))
        viewBinding.ivPasswordToggle.setOnClickListener(LoginClickListener(2,this))
        viewBinding.btnLogin.setOnClickListener(LoginClickListener(3,this))

        // Dev flavor only: pre-fill the phone for internal testing.
        if("pro" == "dev") {
            viewBinding.etPhone.setText("18800000000")

            // Password visible and login enabled by default in dev mode.
            viewModel.isPasswordVisible.value = true
            viewModel.isLoginEnabled.value = true
        }
    }


    /**
     * Kind 0 enables or disables the login button, kind 1 swaps the toggle icon, and any other
     * kind ignores the change.
     */
    class LoginStateObserver(private val kind: Int, private val owner: LogInWithPwdAct) : Observer<Boolean> {
        override fun onChanged(isEnabled: Boolean) {
            when (kind) {
                0 -> {
                    owner.viewBinding.btnLogin.isViewEnabled(isEnabled)
                }

                1 -> {
                    if (isEnabled) {
                        owner.viewBinding.ivPasswordToggle.setImageResource(R.mipmap.l_ic_visibility_on) // 显示明文
                    } else {
                        owner.viewBinding.ivPasswordToggle.setImageResource(R.mipmap.l_ic_visibility_off) // 隐藏密码
                    }
                }
            }
        }
    }

    class LoginInputObserver(private val kind: Int, private val owner: LogInWithPwdAct) : Observer<String> {
        override fun onChanged(input: String) {
            when (kind) {
                0 -> {
                    // 将密码传给 ViewModel
                    owner.viewModel.password.value = input
                }

                1 -> {
                    owner.viewModel.phone.value = input
                }
            }
        }
    }


    /**
     * Kind 0 closes the screen, kinds 1 and 2 flip password visibility, and kind 3 handles the
     * login button; other kinds do nothing.
     */
    class LoginClickListener(private val kind: Int, private val owner: LogInWithPwdAct) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    owner.finish()
                }
                1 -> {
                    // Flips the current flag, so true becomes false. The !! needs the view model
                    // to hold a non-null value, or the click throws NullPointerException.
                    owner.viewModel.isPasswordVisible.value = !owner.viewModel.isPasswordVisible.value!!
                }
                2 -> {
                    owner.viewModel.isPasswordVisible.value = !owner.viewModel.isPasswordVisible.value!!
                }
                3 -> {
                    // The toast shows when the flag is true or still unset, because only an
                    // explicit false skips it.
                    if (owner.viewModel.isLoginEnabled.value != false) {
                        ToastUtils.show(owner, owner.resources.getString(R.string.l_get_code_error))
                    }
                }
            }
        }

    }

}

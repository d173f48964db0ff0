/*
 * Extends the binding fragment with a ViewModel of the class returned by getViewModelClass, scoped
 * to this fragment. The final onViewCreated creates it, then calls observeLoginExpired, initData,
 * initListener and onFinishInit in that order. It does not call super, so initView is not run for
 * these fragments.
 */
package com.dordeza.tuwa.basic.base.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.g0_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.ui.login.activity.STLoginAct

abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {

    lateinit var mViewModel: VM  // 延後初始化
    val viewModel: VM
        get() = mViewModel

    private var viewState = 1

    abstract fun getViewModelClass(): Class<VM>  // 由子类提供ViewModel类

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come first, because observeLoginExpired and the later hooks read mViewModel, which
        // throws while still uninitialised.
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        observeLoginExpired()
        initData()
        initListener()
        onFinishInit()
    }

    private var resumed = false

    open fun initData() {

    }

    open fun initListener() {

    }

    open fun observeLoginExpired() {
        // Observed with viewLifecycleOwner, so no callbacks arrive after the view is destroyed. A
        // true value clears the stored user and baby, resets the shared lists, disconnects BLE and
        // moves to the login screen.
        mViewModel.tokenExpired.observe(viewLifecycleOwner) { isExpired ->
            if (isExpired) {
                // token 失效：清空用户数据并跳转登录页
                STUserUtil.setUser(null)
                STUserUtil.setCurrentBaby(null)
                sharedViewModel.babyList = g0_2()
                sharedViewModel.deviceData = g0_2<Any?>()
                BleConfigBase.defaultOptions.disconnect()
                launchActivity(STLoginAct::class.java)
                ActivityUtil.closeAllActivityWithout(STLoginAct::class.java)
            }
        }
    }

    open fun onFinishInit() {
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewState = 0
    }

    // 實現onResume邏輯
    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        }
    }
}

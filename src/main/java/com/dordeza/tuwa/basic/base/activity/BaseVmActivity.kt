/*
 * Adds a per-activity view model to BaseActivity. After the base onCreate has bound the views and
 * run initView, it creates the VM type that getViewModelClass names, then calls observeViewModel,
 * onLoadData, onBindListeners and onCreateView in that order.
 */
package com.dordeza.tuwa.basic.base.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel

abstract class BaseVmActivity<VB: ViewBinding, VM: BaseViewModel> : BaseActivity<VB>() {

    lateinit var mViewModel: VM
    val viewModel: VM
        get() = mViewModel

    /** The view model cast to the type the caller names. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewModelAs")
    fun <T> getViewModel(): T = mViewModel as T

    var state: Int = 0              // 业务状态

    abstract fun getViewModelClass(): Class<VM>

    open fun onCreateView() {}
    open fun onLoadData() {}
    open fun onBindListeners() {}

    /**
     * Overrides must call super to keep the logout that runs when tokenExpired is true.
     */
    @CallSuper
    open fun observeViewModel() {
        mViewModel.tokenExpired.observe(this, Observer {
            if (it) {
                logout()
            }
        })
    }


    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set only after super.onCreate, so initView must not touch mViewModel; being lateinit, it
        // would throw.
        mViewModel = ViewModelProvider(this)[getViewModelClass()]

        observeViewModel()
        onLoadData()
        onBindListeners()
        onCreateView()

    }

    override fun onDestroy() {
        super.onDestroy()
        state = 0
    }

}

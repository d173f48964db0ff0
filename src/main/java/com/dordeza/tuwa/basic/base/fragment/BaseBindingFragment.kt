/*
 * Base fragment that owns a ViewBinding from onCreateView until onDestroy and hands it out through
 * binding and mBinding, which throw outside that span. Subclasses supply the binding through
 * getViewBinding, and its root becomes the fragment's view. onViewCreated then runs initView. The
 * navigation helpers start activities through ActivityUtil.
 */
package com.dordeza.tuwa.basic.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.viewmodel.DeviceViewModel
import com.dordeza.tuwa.basic.base.viewmodel.ViewModelStoreProvider
import com.dordeza.tuwa.basic.utils.ActivityUtil

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    companion object {
        fun navigateTo(fragment: BaseBindingFragment<*>, clazz: Class<*>) {
            fragment.navigateTo(clazz)
        }
    }

    /**
     * Fetched from the store in ViewModelStoreProvider rather than from this fragment, so every
     * fragment using that store gets the same DeviceViewModel. It is built at construction, before
     * any lifecycle call.
     */
    val sharedViewModel: DeviceViewModel =
        ViewModelProvider(ViewModelStoreProvider.instance)[DeviceViewModel::class.java]

    private var viewBindingValue: VB? = null
    val binding: VB
        get() = requireBinding()
    val mBinding: VB
        get() = requireBinding()
    abstract fun getViewBinding(): VB

    /** The binding between onCreateView and onDestroy; throws outside that span. */
    fun requireBinding(): VB = checkNotNull(viewBindingValue) { "binding used outside the fragment's view" }
    open fun initView() {}
    /**
     * Final, so subclasses supply their view only through getViewBinding; its root becomes the
     * fragment's view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBindingValue = getViewBinding()
        return viewBindingValue!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, binding and mBinding throw IllegalStateException.
        viewBindingValue = null
    }

    fun launchActivity(clazz: Class<*>, bundle: Bundle = Bundle()) {
        ActivityUtil.start(clazz, bundle)
    }

    /**
     * Starts the activity with an empty Bundle, which is the default of launchActivity.
     */
    fun navigateTo(clazz: Class<*>) {
        launchActivity(clazz)
    }
}

/**
 * Top-level twin of the companion's navigateTo.
 */
fun navigateTo(fragment: BaseBindingFragment<*>, clazz: Class<*>) {
    fragment.navigateTo(clazz)
}

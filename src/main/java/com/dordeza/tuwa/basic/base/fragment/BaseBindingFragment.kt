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

    /**
     * The view model comes from the store in ViewModelStoreProvider.instance rather than this
     * fragment, so fragments sharing that store get the same DeviceViewModel.
     */
    val sharedViewModel: DeviceViewModel =
        ViewModelProvider(ViewModelStoreProvider.instance)[DeviceViewModel::class.java]

    var binding: VB? = null
    abstract val viewBinding: VB
    open fun initView() {}
    /**
     * Final, so subclasses supply their view only through viewBinding; its root becomes the
     * fragment's view.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = viewBinding
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * binding is cleared here in onDestroy, not in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    fun launchActivity(clazz: Class<*>, bundle: Bundle = Bundle()) {
        ActivityUtil.start(clazz, bundle)
    }
}

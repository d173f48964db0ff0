/*
 * Base class for dialog fragments that use view binding. onCreateView stores the result of the
 * subclass's getViewBinding and returns its root, and onViewCreated then passes that view to
 * initView. mBinding throws if read before onCreateView runs or after onDestroy clears binding.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    open var binding: VB? = null
    open val mBinding: VB get() = binding!!

    abstract fun getViewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
    }

    abstract fun initView(view: View)

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}

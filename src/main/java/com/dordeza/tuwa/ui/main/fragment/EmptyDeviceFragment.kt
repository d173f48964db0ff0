/*
 * Placeholder child fragment that the home page shows when no usable device is selected; it only
 * inflates its view binding.
 */
package com.dordeza.tuwa.ui.main.fragment

import androidx.viewbinding.ViewBinding
import app.binding.FragmentDeviceEmptyBinding
import com.dordeza.tuwa.basic.base.fragment.BaseBindingFragment

// 空设备
class EmptyDeviceFragment : BaseBindingFragment<FragmentDeviceEmptyBinding>() {
    override fun getViewBinding(): FragmentDeviceEmptyBinding {
        return FragmentDeviceEmptyBinding.inflate(layoutInflater)
    }
}

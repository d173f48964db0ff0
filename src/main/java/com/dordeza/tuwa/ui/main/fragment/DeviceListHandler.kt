/*
 * Reacts to a device-list update by hiding the loading indicator and choosing the device the home
 * fragment shows. A null list clears the selection and shows the error layout, and an empty list
 * only clears it. A non-empty list selects the device whose sn equals the saved serial number,
 * falling back to the first entry.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import app.binding.MainFragmentBinding

class DeviceListHandler : (List<STMyDeviceModel>?) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(list: List<STMyDeviceModel>?) {
        STHUD.hideLoading()
        if (list == null) {
            fragment.onDeviceSelected(null)
            val binding = fragment.binding
            (binding as MainFragmentBinding).errorLayout.setVisibility(0)
        } else if (list.isEmpty()) {
            fragment.onDeviceSelected(null)
        } else {
            // Prefer the device with the saved serial number, otherwise the first one
            var model = list[0]
            val s = STUserUtil.curDeviceSN()
            if (s != null) {
                // For example, a saved serial that matches the third device selects it, while no
                // saved serial or no match keeps list[0].
                list.firstOrNull { it.sn == s }?.let {
                    model = it
                }
            }
            fragment.onDeviceSelected(model)
        }
    }
}

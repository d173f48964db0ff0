/*
 * Handles a pick in the device popup: the home fragment switches device only when the picked SN
 * differs from the stored current SN, and the popup closes either way.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.widget.PopupWindow
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.data.bean.STMyDeviceModel

// 设备弹窗选择点击
class DevicePopupSelectClick(private val fragment:MainHomeFragment,private val popWindow: PopupWindow) :
    Function2<Int, STMyDeviceModel, Unit> {
    override fun invoke(position: Int, devive: STMyDeviceModel) {
        if (STUserUtil.curDeviceSN() != devive.sn) {
            fragment.onDeviceSelected(devive)
        }
        popWindow.dismiss()
    }
}

/*
 * Handles the list of push devices. A null list shows a toast about a poor network and stops.
 * Otherwise an item picker dialog lists the devices and gives the chosen one to a
 * PushDeviceSelectCallback tied to the same activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.ui.aicard.fragment.ItemPickerDialog

class PushDeviceListCallback(private val activity: STAICardCustomBookWordAct) : (List<STAICardCustomBookPushDeviceModel>?) -> Unit {

    override fun invoke(list: List<STAICardCustomBookPushDeviceModel>?) {
        if (list == null) {
            STHUD.showToast("网络不佳，请重试")
            return
        }
        val dialog = ItemPickerDialog(list,
                PushDeviceSelectCallback(activity))
        dialog.show(activity.supportFragmentManager, "StudyMachineCustomBookChooseDeviceFragment")
    }
}

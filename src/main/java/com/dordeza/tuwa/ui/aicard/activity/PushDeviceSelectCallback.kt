/*
 * Selection callback that stores the chosen device as a serializable extra under a fixed key, then
 * opens the custom book plan activity with that bundle.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.os.Bundle
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel

class PushDeviceSelectCallback(private val activity: STAICardCustomBookWordAct) : (STAICardCustomBookPushDeviceModel) -> Unit {
    override fun invoke(device: STAICardCustomBookPushDeviceModel) {
        val bd = Bundle()
        bd.putSerializable("tuwa.study.machine.custom.book.push.device", device)
        activity.startActivityWithBundle(STAICardCustomBookPlanAct::class.java, bd)
    }
}

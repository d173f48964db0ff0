/*
 * When a push device is picked, shows loading and asks the book plan view model to push the
 * current book to that device's rid.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel

class PushDeviceSelectedListener(private val act: STAICardCustomEBookDetailAct) : (STAICardCustomBookPushDeviceModel) -> Unit {

    override fun invoke(pushDeviceM: STAICardCustomBookPushDeviceModel) {
        STHUD.showLoading()
        val vm = act.bookPlanVM
        vm.pushBookToDevice(act.getBookModel()!!.id, 0L, 0, pushDeviceM.rid)
    }
}

package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.ui.aicard.fragment.ItemPickerDialog

/**
 * 自定义点读本设备列表监听器
 * 作用：处理设备列表加载失败（提示）或成功（弹出设备选择弹窗，绑定选择事件）
 */
class CustomEBookDeviceObserver(private val act: STAICardCustomEBookDetailAct) : (List<STAICardCustomBookPushDeviceModel>?) -> Unit {
    override fun invoke(result: List<STAICardCustomBookPushDeviceModel>?) {
        // Null means loading failed. An empty list still opens the chooser.
        if (result == null) {
            STHUD.showToast("网络不佳，请重试")
        } else {
            // The fixed tag names the dialog in the fragment manager. Selections go to
            // PushDeviceSelectedListener.
            ItemPickerDialog(result, PushDeviceSelectedListener(act)).show(act.supportFragmentManager, "STAICardCustomBookChooseDeviceFragment")
        }
    }
}

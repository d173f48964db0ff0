/*
 * Lists the user's devices as rows showing a name and serial number. The row whose serial matches
 * the current device from STUserUtil is highlighted. devices must be set before the list is laid
 * out. A tap passes the row position and model to onItemClick, and nothing happens while that
 * callback is null.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STMyDeviceModel

class DeviceSwitchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Int, STMyDeviceModel) -> Unit)? = null
    lateinit var devices: List<STMyDeviceModel>

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_switch, parent, false)
        return DeviceSwitchViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val model: STMyDeviceModel = devices[position]
        val deviceSwitchVH = (holder as DeviceSwitchViewHolder)
        // For example, name "Lamp" and sn "A1" are shown as "Lamp(A1)".
        deviceSwitchVH.deviceNameView.text = model.name + "(" + model.sn + ")"
        // The default colors are set on every bind before the highlight check. This way a recycled
        // row that last showed the selected device does not keep its highlight.
        val whiteColor = Color.parseColor("#FFFFFFFF")
        deviceSwitchVH.deviceSwitchCell.setBackgroundColor(whiteColor)
        val oriGreyColro = Color.parseColor("#FF666666")
        deviceSwitchVH.deviceNameView.setTextColor(oriGreyColro)
        // highlight the currently selected device
        val curSN = STUserUtil.curDeviceSN()
        if (curSN == model.sn) {
            deviceSwitchVH.deviceSwitchCell.setBackgroundColor(Color.parseColor("#FFFFF7EE"))
            deviceSwitchVH.deviceNameView.setTextColor(Color.parseColor("#FFC7712D"))
        }
        // The listener is reassigned on each bind, so it always carries this row's current
        // position and model.
        deviceSwitchVH.deviceSwitchCell.extSetOnClickNoRepeat {
            onItemClick?.invoke(position, model) // 触发点击
        }
    }
}

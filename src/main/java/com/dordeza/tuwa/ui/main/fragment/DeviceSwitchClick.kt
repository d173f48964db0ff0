/*
 * Opens a drop-down device picker under the home title when the fragment's view model already
 * holds a device list. The list feeds a DeviceSwitchAdapter whose item taps go to
 * DevicePopupSelectClick along with the popup, and a tap on the mask area dismisses the popup.
 */
package com.dordeza.tuwa.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.main.adapter.DeviceSwitchAdapter
import com.dordeza.tuwa.ui.main.viewmodel.MainViewModel

class DeviceSwitchClick(private val fragment: MainHomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.run {
            // The cast throws ClassCastException if the fragment's viewModel is not a
            // MainViewModel; a null list and an empty list both take the toast branch.
            val list = (viewModel as MainViewModel).tabEvent.value
            if (list.isNullOrEmpty()) {
                STHUD.showToast("请先添加设备")
            } else {
                val pView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.popup_device_switch, null)
                val popupWindow = PopupWindow(pView)

                popupWindow.apply {
                    // PopupWindow(View) starts at zero width and height, and inflating with a null
                    // root drops the layout's own root params, so the size must be set here before
                    // showing.
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    isFocusable = true
                    isOutsideTouchable = false
                    showAsDropDown(fragment.binding.llTitleDevice)
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                val mask: View = pView.findViewById(R.id.view_device_mask)
                mask.extSetOnClickNoRepeat(onClick = DismissPopupClick(popupWindow))

                val recyclerView: RecyclerView = pView.findViewById(R.id.ry_device_switch)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter =
                    DeviceSwitchAdapter().apply { devices = list; onItemClick = DevicePopupSelectClick(fragment, popupWindow) }
            }
        }
    }
}

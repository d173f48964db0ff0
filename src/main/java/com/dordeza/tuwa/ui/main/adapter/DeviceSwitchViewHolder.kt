/*
 * Holds the background cell and the name text of an item_device_switch row. Both views are found
 * by id once, when the holder is created.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class DeviceSwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceSwitchCell: View = view.findViewById(R.id.view_device_switch_cell)
    val deviceNameView: TextView = view.findViewById(R.id.tv_device_name)
}

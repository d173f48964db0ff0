/*
 * Holds the five child views of an item_baby_choose row, found once in
 * BabyChooseAdapter.onCreateViewHolder so that each bind skips the lookups.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BabyDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var container: LinearLayout
    lateinit var statusIcon: ImageView
    lateinit var titleView: TextView
    lateinit var iconView: ImageView
    lateinit var moreIcon: ImageView
}

/*
 * Holds the clickable container of BabySwitchAdapter's last row, the add-a-baby entry.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 创建一个小孩样式
 */
class BabyEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var container: LinearLayout
}

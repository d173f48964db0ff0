/*
 * Holds the views of one baby card in BabySwitchAdapter; its lateinit fields stay unset until
 * onCreateViewHolder assigns them.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 已绑定小孩卡片样式
 */
class BabyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var container: LinearLayout
    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var actionIcon: ImageView
}

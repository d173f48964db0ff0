/*
 * Caches the background, avatar and name views of an item_baby_info row, assigned in
 * BabyListAdapter.onCreateViewHolder.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BabyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var rootView: View
    lateinit var iconView: ImageView
    lateinit var nameView: TextView
}

/*
 * Caches the container, time, title and content views of an item_notify_msg row. They are found by
 * id once, when the holder is built, so each bind in MessageAdapter can set them directly.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val msgContainer: LinearLayout = view.findViewById(R.id.ll_msg_container)
    val timeView: TextView = view.findViewById(R.id.tv_msg_time)
    val titleView: TextView = view.findViewById(R.id.tv_msg_title)
    val contentView: TextView = view.findViewById(R.id.tv_msg_content)
}

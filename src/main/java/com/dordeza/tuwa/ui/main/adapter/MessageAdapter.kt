/*
 * Shows notification messages as rows of a formatted time, a title and the content, bound from
 * messages by position. messages must be assigned before the list is laid out. Tapping a row's
 * container passes its position and model to onItemClick, and the tap is ignored while that
 * callback is null.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STMessageModel

class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Int, STMessageModel) -> Unit)? = null
    lateinit var messages: MutableList<STMessageModel>

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notify_msg, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val model: STMessageModel = messages[position]
        val messageVH = (holder as MessageViewHolder)
        // The pattern is applied to the creation time after it is scaled down. For example, a
        // create value of 1500000 becomes 1500 before formatting.
        val sdFormat = "yyyy-MM-dd HH:mm:ss"
        // create time is in milliseconds, the formatter takes seconds
        val timeIntervalToTimeStr: String =
            TimeUtil.timeIntervalToTimeStr(model.create / 1000, sdFormat)
        messageVH.timeView.text = timeIntervalToTimeStr
        val title = model.title
        messageVH.titleView.text = title
        val thumbUrl = model.content
        messageVH.contentView.text = thumbUrl
        // The listener is set again on every bind, so a recycled row reports the position and
        // model it was last bound to.
        messageVH.msgContainer.extSetOnClickNoRepeat {
            onItemClick?.invoke(position, model) // 触发点击
        }
    }
}

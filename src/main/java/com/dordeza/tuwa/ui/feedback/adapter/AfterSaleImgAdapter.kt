/*
 * RecyclerView adapter for the photo strip of the feedback form. Callers must set imageList and
 * onItemAction before the first bind, since both are lateinit. Entries flagged isAdd show the add
 * drawable and report (position, true) through onItemAction. Other entries show their local image
 * with a delete icon that removes the entry and reports (position, false). New images are inserted
 * before the current last entry, and only the first five entries are ever shown.
 */
package com.dordeza.tuwa.ui.feedback.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.AfterSaleImgBean

import kotlin.math.min

/**
 * Description: 意见反馈上传照片的图片适配
 */
class AfterSaleImgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var imageList: MutableList<AfterSaleImgBean>
    lateinit var onItemAction: (Int, Boolean) -> Unit

    @SuppressLint("NotifyDataSetChanged")
    fun addImage(item: AfterSaleImgBean) {
        // An empty list has no last entry to keep behind, so the item is appended. For example,
        // with [a, add], adding b gives [a, b, add].
        if (imageList.isEmpty()) {
            imageList.add(item)
        } else {
            // 插入到最后一项之前
            imageList.add(imageList.size - 1, item)
        }
        notifyDataSetChanged()
    }

    // 最多显示5项
    override fun getItemCount(): Int {
        // Entries past the fifth stay in imageList but are never bound, so six entries still
        // display five.
        return min(imageList.size, 5)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FeedbackImageViewHolder

        val imageBean = imageList[position]
        if (imageBean.isAdd) {
            viewHolder.rightIcon.visibility = View.GONE
            val resId = R.drawable.mine_aftersale_add
            viewHolder.leftIcon.setImageResource(resId)
            viewHolder.leftIcon.extSetOnClickNoRepeat {
                onItemAction.invoke(position, true)
            }
        } else {
            viewHolder.rightIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.extSetImgUrl(imageBean.imgLocalUrl)
            viewHolder.rightIcon.extSetOnClickNoRepeat {
                // The entry is removed and the list refreshed before the callback runs, so the
                // callback already sees the list without it.
                imageList.removeAt(position)
                notifyDataSetChanged()
                onItemAction.invoke(position, false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val imageView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_after_sale_opinion_glide, parent, false)
        val holder = FeedbackImageViewHolder(imageView)
        // leftIcon shows either the image or the add drawable, and rightIcon is the delete button
        // that onBindViewHolder shows or hides.
        holder.leftIcon = imageView.findViewById(R.id.img_after_sale)
        holder.rightIcon = imageView.findViewById(R.id.img_del_after_sale)
        return holder
    }
}

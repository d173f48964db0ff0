/*
 * Shows each cart entry as a card row with a cover image, name, description, creation time and
 * price, and passes taps on a row's delete button to the host through onDeleteClick.
 * onCreateViewHolder inflates the row layout and keeps its views in an OrderViewHolder.
 * onBindViewHolder then fills those views from the entry at that index of items. The host owns
 * items and must call a notify method after it replaces or changes the list.
 */
package com.dordeza.tuwa.ui.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STCartModel
import compat.ContextColorUtil

class CartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before any delete button is tapped, because reading an unset lateinit
     * property throws.
     */
    lateinit var onDeleteClick: (pos: Int, data: STCartModel) -> Unit

    var items: MutableList<STCartModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder instances.
        val viewHolder = holder as OrderViewHolder
        val item = items[position]
        viewHolder.container.extSetRadiusAndColor(
            10f, ContextColorUtil.getColor(
                STUtil.getAppContext(), R.color.white
            )
        )
        // The model's coverUrl is appended to a fixed host prefix, so coverUrl is expected to be a
        // path rather than a full URL.
        val ivUrl = "http://images.example" + item.coverUrl
        viewHolder.iconView.extSetImgUrl(ivUrl)
        viewHolder.titleView.text = item.name
        viewHolder.priceView.text = item.descInfo
        viewHolder.dateView.text = item.getCreateTimeStr()
        viewHolder.countView.text = item.getCurPriceStr()
        viewHolder.actionButton.extSetOnClickNoRepeat {
            onDeleteClick.invoke(position, item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cart_info, parent, false)
        val viewHolder = OrderViewHolder(inflate)
        viewHolder.apply {
            container = inflate.findViewById(R.id.cl_cart_item_container)
            iconView = inflate.findViewById(R.id.img_book)
            titleView = inflate.findViewById(R.id.tv_book_name)
            priceView = inflate.findViewById(R.id.tv_book_desc)
            dateView = inflate.findViewById(R.id.tv_create_time)
            countView = inflate.findViewById(R.id.tv_price)
            actionButton = inflate.findViewById(R.id.btn_cart_del)
        }
        return viewHolder
    }

}

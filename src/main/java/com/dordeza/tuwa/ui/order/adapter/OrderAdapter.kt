/*
 * Renders each paid order as a card showing its order number, book names, item count, pay time and
 * paid amount, and passes a tap anywhere on the card to onItemClick. onCreateViewHolder inflates
 * the order row and stores its views in an OrderSummaryViewHolder. onBindViewHolder then writes
 * label-prefixed text built from the STOrderModel at that position.
 */
package com.dordeza.tuwa.ui.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STOrderModel
import compat.ContextColorUtil

class OrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the first card is tapped, because reading an unset lateinit property
     * throws.
     */
    lateinit var onItemClick: (pos: Int, data: STOrderModel) -> Unit

    var items: MutableList<STOrderModel> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {

        val viewHolder = holder as OrderSummaryViewHolder
        val item = items[position]
        viewHolder.container.extSetRadiusAndColor(
            10f, ContextColorUtil.getColor(
                STUtil.getAppContext(), R.color.white
            )
        )
        // priceView receives the book names string, dateView the number of entries in item.list,
        // statusView the pay time and remarkView the paid amount, each after a fixed label.
        viewHolder.nameView.text = "订单编号：${item.orderSn}"
        viewHolder.priceView.text = item.getBooksStr()
        viewHolder.dateView.text = "数量：共${item.list.size}件"
        viewHolder.statusView.text = "支付时间：${item.getPayTimeStr()}"
        viewHolder.remarkView.text = "实付:¥ ${item.getPayAmountStr()}"
        viewHolder.container.extSetOnClickNoRepeat {
            onItemClick.invoke(position, item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_info, parent, false)
        val viewHolder = OrderSummaryViewHolder(inflate)
        viewHolder.apply {
            container = inflate.findViewById(R.id.cl_order_item_container)
            nameView = inflate.findViewById(R.id.tv_order_sn)
            priceView = inflate.findViewById(R.id.tv_books_name)
            dateView = inflate.findViewById(R.id.tv_books_count)
            statusView = inflate.findViewById(R.id.tv_pay_time)
            remarkView = inflate.findViewById(R.id.tv_price)
        }
        return viewHolder
    }

}

/*
 * Lists the devices a custom book can be pushed to. Each row shows a name built from babyName and
 * productName, with the sn below. A model whose type is 0 is the only kind whose tap reaches
 * onItemClick; any other type gets a suffix after the sn and ignores taps.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import compat.ContextColorUtil

class CustomBookPushAdapter():RecyclerView.Adapter<TextCardHolder>() {
    /**
     * The no-argument constructor leaves items and onItemClick unassigned, so they must be set
     * before the list asks for a count or a row is tapped.
     */
    lateinit var items: List<STAICardCustomBookPushDeviceModel>

    lateinit var onItemClick:(item:STAICardCustomBookPushDeviceModel)->Unit

    constructor(items: List<STAICardCustomBookPushDeviceModel>, onItemClick: (item: STAICardCustomBookPushDeviceModel) -> Unit) : this() {
        this.items = items
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextCardHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_aicard_custom_book_push_device, parent, false)
        return TextCardHolder(view).apply {
            root = view.findViewById(R.id.cl_item_custom_book_push_device_container)
            title = view.findViewById(R.id.tv_custom_book_push_baby)
            subtitle = view.findViewById(R.id.tv_custom_book_push_sn)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TextCardHolder, position: Int) {
        val item = items[position]
        // Radius and colour are applied again on every bind.
        holder.root.extSetRadiusAndColor(10f, ContextColorUtil.getColor(STUtil.getAppContext(), R.color.gray_l11))
        val name = "${item.babyName}的${item.productName}"
        holder.title.text = name

        val sn = item.sn
        holder.subtitle.text = sn


        // The plain sn is set first and overwritten only when type is not 0, so recycled rows
        // never keep the suffix.
        if (item.type != 0) {
            holder.subtitle.text = "${item.sn}（已推送）"
        }


        holder.root.extSetOnClickNoRepeat(){
            if (item.type==0){
                onItemClick.invoke(item)
            }

        }
    }


}

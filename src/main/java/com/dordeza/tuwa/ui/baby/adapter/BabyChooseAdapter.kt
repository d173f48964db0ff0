/*
 * Shows a list of babies for the user to pick one. A tap makes that row's baby the selectedBaby,
 * rebinds every row so that only the matching id shows the selected images, and then calls
 * onBabySelected. The babies list is lateinit and read by getItemCount, so it must be set before
 * the list is laid out.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STBabyModel

class BabyChooseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * Must be assigned before the RecyclerView asks for the item count, or reading it throws.
     */
    lateinit var babies: List<STBabyModel>
    var selectedBaby: STBabyModel? = null
    var onBabySelected: ((STBabyModel) -> Unit)? = null

    override fun getItemCount(): Int {
        return babies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val babyHolder = (holder as BabyDeviceViewHolder)

        val baby =  babies[position]

        babyHolder.titleView.text = baby.nickname

        babyHolder.statusIcon.setImageResource(baby.headerImgResId())
        // Every bind first resets to the unselected images, because a recycled holder may still
        // show another row's selected state.
        babyHolder.iconView.setImageResource(R.drawable.baby_choose_unselected_bg)
        babyHolder.moreIcon.setImageResource(R.drawable.baby_disagree)

        // 选中状态下高亮宝贝
        selectedBaby?.let {
            // Matched by id, so a different object for the same baby still counts as selected.
            if (baby.id == it.id) {
                babyHolder.moreIcon.setImageResource(R.drawable.baby_agree)
                babyHolder.iconView.setImageResource(R.drawable.baby_choose_selected_bg)
            }
        }

        babyHolder.container.extSetOnClickNoRepeat {
            selectedBaby = baby
            notifyDataSetChanged()
            onBabySelected?.invoke(baby)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView =  BabyDeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_baby_choose,parent,false))
        itemView.container = itemView.itemView.findViewById(R.id.ll_baby_choose)
        itemView.iconView = itemView.itemView.findViewById(R.id.img_choose_bg)
        itemView.titleView = itemView.itemView.findViewById(R.id.tv_baby_name)
        itemView.statusIcon = itemView.itemView.findViewById(R.id.img_baby_header)
        itemView.moreIcon = itemView.itemView.findViewById(R.id.img_choose)

        return  itemView
    }
}

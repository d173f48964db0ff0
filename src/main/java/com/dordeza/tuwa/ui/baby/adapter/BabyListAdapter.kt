/*
 * Lists babies as white rounded cards that show a nickname and an avatar, and reports a tap
 * through onItemClick with the position and the baby. Both babies and onItemClick are lateinit, so
 * both must be set before the list binds.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STBabyModel
import androidx.core.content.ContextCompat

class BabyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    lateinit var babies : List<STBabyModel>

    /**
     * If this is left unset, the first tap throws, because the lateinit property is read inside
     * the click handler.
     */
    lateinit var  onItemClick : (Int, STBabyModel) -> Unit

    override fun getItemCount(): Int {
        return babies.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BabyItemViewHolder.
        val babyHolder = (holder as BabyItemViewHolder)

        val baby =  babies[position]

        // Reapplied on every bind with a radius of 10 and a white fill taken from the app context.
        babyHolder.rootView.extSetRadiusAndColor(10f, ContextCompat.getColor(STUtil.appContext, R.color.white))
        babyHolder.nameView.text = baby.nickname
        babyHolder.iconView.setImageResource(baby.headerImgResId())
        babyHolder.rootView.extSetOnClickNoRepeat {
            onItemClick(position, baby)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView =  BabyItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_baby_info,parent,false))
        itemView.rootView = itemView.itemView.findViewById(R.id.item_bg)
        itemView.nameView = itemView.itemView.findViewById(R.id.tv_baby_name)
        itemView.iconView = itemView.itemView.findViewById(R.id.img_baby_header)

        return  itemView
    }

}

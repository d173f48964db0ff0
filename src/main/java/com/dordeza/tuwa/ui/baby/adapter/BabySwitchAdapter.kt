/*
 * Lists babies for switching, followed by one trailing add row. Positions below babies.size are
 * baby cards of view type 0, and the one after them is the add entry of type 1. Each card marks
 * the baby whose id matches STUserUtil.currentBaby() and passes a tap to onBabyClick, while the
 * add row calls onAddClick. The list is held by reference, so callers that change it must notify
 * the adapter.
 */
package com.dordeza.tuwa.ui.baby.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STBabyModel

/**
 * 切换宝贝列表使用适配器
 * 包含两种ViewType
 * 1. 宝贝信息列表
 * 2. 创建宝贝信息
 */
class BabySwitchAdapter(items: MutableList<STBabyModel>, babyListener: (STBabyModel) -> Unit, addListener: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val babies: MutableList<STBabyModel> = items

    private val onBabyClick: (STBabyModel) -> Unit = babyListener

    private val onAddClick: () -> Unit = addListener

    private val addViewType = 1

    override fun getItemCount(): Int {
        // One extra slot for the add row: with two babies the count is 3 and position 2 is the add
        // row, and an empty list still shows a single add row.
        return babies.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < babies.size){
            0
        }else {
            addViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BabyCardViewHolder) {
            // Read on each bind, so the check mark follows the current baby only when rows are
            // rebound.
            val currentBaby = STUserUtil.currentBaby()
            val babyHolder = holder
            val baby = babies[position]

            babyHolder.titleView.text = baby.nickname
            babyHolder.iconView.setImageResource(baby.headerImgResId())
            // Reset to the unselected mark first so that a recycled holder does not keep an old
            // check.
            babyHolder.actionIcon.setImageResource(R.drawable.baby_disagree)

            if (currentBaby != null) {
                if (baby.id == currentBaby.id) {
                    babyHolder.actionIcon.setImageResource(R.drawable.baby_agree)
                }
            }
            babyHolder.container.extSetOnClickNoRepeat {
                onBabyClick(baby)
            }
        }else if (holder is BabyEmptyViewHolder) {
            val addHolder = holder

            addHolder.container.extSetOnClickNoRepeat {
                onAddClick()
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than 0 gets the add layout.
        if (viewType == 0) {
            val itemView =  BabyCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_baby_switch,parent,false))
            itemView.container = itemView.itemView.findViewById(R.id.ll_baby_switch)
            itemView.titleView = itemView.itemView.findViewById(R.id.tv_baby_name)
            itemView.iconView = itemView.itemView.findViewById(R.id.img_baby_header)
            itemView.actionIcon = itemView.itemView.findViewById(R.id.img_choose)
            return  itemView
        }else {
            val itemView =  BabyEmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_baby_switch_add,parent,false))
            itemView.container = itemView.itemView.findViewById(R.id.ll_baby_switch_add)

            return itemView
        }
    }
}

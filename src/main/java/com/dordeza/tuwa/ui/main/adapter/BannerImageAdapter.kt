/*
 * Supplies banner models to a banner carousel. onCreateHolder builds one bare ImageView per page,
 * and onBindView uses Glide to load the model's image path, prefixed with a fixed host, into that
 * view.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dordeza.tuwa.data.bean.STHomeBannerModel
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: MutableList<STHomeBannerModel>) :
    BannerAdapter<STHomeBannerModel, MainItemViewHolder>(data) {

    override fun onBindView(holder: MainItemViewHolder, data: STHomeBannerModel, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load("http://cdn.example" + data.image)
            .into(holder.iconView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MainItemViewHolder {
        // parent is asserted non-null here. The view fills its parent, and FIT_XY stretches the
        // image to the page size without keeping its aspect ratio.
        val ctx = parent!!.context
        val iv = ImageView(ctx)
        iv.layoutParams = ViewGroup
            .LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        val holder = MainItemViewHolder(iv)
        // The view is stored on the holder so onBindView can reach it without a lookup.
        holder.iconView = iv
        return holder
    }
}

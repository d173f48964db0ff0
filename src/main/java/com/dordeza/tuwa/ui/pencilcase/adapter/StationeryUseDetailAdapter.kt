/*
 * Adapter that lists stationery in-box and out-of-box events. Each row shows the detail's time as
 * its name and a status label whose text and rounded fill depend on isInBox. details and context
 * are lateinit and must be assigned before the first layout, because getItemCount and binding both
 * read them.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STPencilcaseStationaryDetail

class StationeryUseDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var details: MutableList<STPencilcaseStationaryDetail>

    lateinit var context: Context

    override fun getItemCount(): Int = details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder here builds only PencilSimpleTextHolder; any
        // other holder type would throw ClassCastException.
        holder as PencilSimpleTextHolder
        val detail = details[position]
        holder.nameText.text = detail.time
        // Both branches set text and color, so a recycled row never keeps the other state's look.
        if (detail.isInBox) {
            holder.valueText.text = context.getString(R.string.pencilcase_stationery_in_box)
            holder.valueText.extSetRadiusAndColor(18f, Color.parseColor("#FFC251"))
        } else {
            holder.valueText.text = context.getString(R.string.pencilcase_stationery_out_box)
            holder.valueText.extSetRadiusAndColor(18f, Color.parseColor("#2A9AF0"))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pencilcase_stationery_use_detail, parent, false)
        val holder = PencilSimpleTextHolder(view)
        holder.nameText = view.findViewById(R.id.tv_stationery_time)
        holder.valueText = view.findViewById(R.id.tv_stationery_status)
        return holder
    }
}

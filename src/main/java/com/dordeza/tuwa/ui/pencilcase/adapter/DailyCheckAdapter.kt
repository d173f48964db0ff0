/*
 * Adapter that lists daily check times. Each CheckModel row shows its seconds as a zero-padded
 * HH:MM title and a label for its repeat type. Tapping the row passes the model and its bound
 * position to onItemClick.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

import checktime.CheckModel
import checktime.RepeatType

/**
 * items and onItemClick are lateinit and must be set before the first bind, or access
 * throws.
 */
class DailyCheckAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<CheckModel>

    lateinit var onItemClick: (model: CheckModel, index: Int) -> Unit

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PencilTwoTextHolder
        val model = items[position]
        // Takes whole hours and leftover minutes. Remaining seconds are dropped and hours do not
        // wrap, so 3725 gives 01:02 and 90000 gives 25:00.
        val hour = model.seconds / 3600
        val minute = (model.seconds - hour * 3600) / 60
        var hourString = hour.toString()
        var minuteString = minute.toString()
        if (hour < 10) {
            hourString = "0$hourString"
        }
        if (minute < 10) {
            minuteString = "0$minuteString"
        }
        holder.titleText.text = "$hourString:$minuteString"
        // Each repeat type gets one space-padded label. Any type other than WorkDay and WeekDay
        // gets the third label.
        holder.subtitleText.text =
            if (model.repeat == RepeatType.WorkDay)
                " ${"工作日"} "
            else if (model.repeat == RepeatType.WeekDay)
                " ${"周末"} "
            else
                " ${"每天"} "
        // The click helper is set again on every bind, so a recycled row reports its current model
        // and position.
        holder.itemView.extSetOnClickNoRepeat {
            onItemClick.invoke(model, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pencilcase_daily_check, parent, false)
        val holder = PencilTwoTextHolder(view)
        holder.titleText = view.findViewById(R.id.tv_daily_check_time)
        holder.subtitleText = view.findViewById(R.id.tv_day)
        return holder
    }
}

/*
 * Adapter for today's task list. Each STPencilcaseTodayTaskModel row gets an icon by type, a coin
 * reward line, an optional heart reward line and a state label set by bindTaskState. tasks,
 * context and onTaskClick are lateinit: tasks and context must be set before the first layout, and
 * onTaskClick before any row in state 1 is tapped. Only state 1 makes the label clickable, and a
 * tap passes the task to onTaskClick.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STPencilcaseTodayTaskModel

import compat.ContextColorUtil

class TodayTaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var tasks: MutableList<STPencilcaseTodayTaskModel>

    lateinit var onTaskClick: (model: STPencilcaseTodayTaskModel) -> Unit

    lateinit var context: Context

    override fun getItemCount(): Int = tasks.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PencilDetailHolder
        // Types 1 and 2 have their own icons; every other type, including 0 or negative values,
        // falls back to the ruler icon.
        when (tasks[position].type) {
            1 -> {
                holder.iconImage.setImageResource(R.drawable.pencilcase_task_time)
            }
            2 -> {
                holder.iconImage.setImageResource(R.drawable.pencilcase_task_clean)
            }
            else -> {
                holder.iconImage.setImageResource(R.drawable.pencilcase_task_ruler)
            }
        }
        holder.titleText.text = tasks[position].title
        // The reward string is used as a format pattern and filled with the coin count by
        // String.format in the default locale.
        holder.subtitleText.text =
            String.format(context.getString(R.string.pencilcase_reward), tasks[position].coin)
        // The heart reward row appears only for a positive heart count. Zero or a negative count
        // hides both the text and the icon with GONE, so they take no space.
        if (tasks[position].heart > 0) {
            holder.timeText.visibility = View.VISIBLE
            holder.statusIcon.visibility = View.VISIBLE
            holder.timeText.text = String.format(
                context.getString(R.string.pencilcase_reward),
                tasks[position].heart
            )
        } else {
            holder.timeText.visibility = View.GONE
            holder.statusIcon.visibility = View.GONE
        }
        bindTaskState(holder.statusText, tasks[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pencilcase_today_task, parent, false)
        val holder = PencilDetailHolder(view)
        holder.iconImage = view.findViewById(R.id.img_task_icon)
        holder.titleText = view.findViewById(R.id.tv_task_title)
        holder.subtitleText = view.findViewById(R.id.tv_coin_reward)
        // The coin icon is looked up but the holder keeps no reference to it
        val coinIcon: ImageView? = view.findViewById(R.id.img_coin_icon)
        holder.timeText = view.findViewById(R.id.tv_heart_reward)
        holder.statusIcon = view.findViewById(R.id.img_heart_icon)
        holder.statusText = view.findViewById(R.id.tv_task_state)
        return holder
    }

    /**
     * Starts from a neutral gray fill and no listener because holders are recycled. Without this
     * reset, a row that was once in state 1 would keep its green fill and stay clickable.
     */
    fun bindTaskState(
        stateText: TextView,
        task: STPencilcaseTodayTaskModel
    ) {
        stateText.extSetRadiusAndColor(
            15f,
            ContextColorUtil.getColor(STUtil.appContext, R.color.gray_l5)
        )
        stateText.setOnClickListener(null)
        // States 2 to 6 change only the text. A state outside 1 to 6 sets no text and keeps
        // whatever the view showed before.
        when (task.state) {
            1 -> {
                stateText.text = context.getText(R.string.pencilcase_get)
                stateText.extSetRadiusAndColor(
                    15f,
                    ContextColorUtil.getColor(STUtil.appContext, R.color.green_l1)
                )
                stateText.extSetOnClickNoRepeat {
                    onTaskClick.invoke(task)
                }
            }
            2 -> {
                stateText.text = context.getText(R.string.pencilcase_tomorrow_get)
            }
            3 -> {
                stateText.text = context.getText(R.string.pencilcase_already_get)
            }
            4 -> {
                stateText.text = context.getText(R.string.pencilcase_not_tested)
            }
            5 -> {
                stateText.text = context.getText(R.string.pencilcase_not_sync)
            }
            6 -> {
                stateText.text = context.getText(R.string.pencilcase_connect_dev)
            }
        }
    }
}

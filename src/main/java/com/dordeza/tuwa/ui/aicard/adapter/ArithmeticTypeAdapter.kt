/*
 * RecyclerView adapter that shows arithmetic type names as rows and styles a row as selected when
 * its position is in selectedList. A tap passes only the position to clickListener. The adapter
 * never changes selectedList itself, so a new selection appears only after the owner replaces the
 * list and the rows are bound again.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import androidx.core.content.ContextCompat

class ArithmeticTypeAdapter constructor(
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds positions, not item values, and is compared with the bound position in
     * onBindViewHolder.
     */
    var selectedList = emptyList<Int>()
    var items: List<String> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RootTextHolder).apply {
            text.text = items[position]
            // The listener is set again on every bind, so a recycled view reports the position it
            // was last bound to.
            root.extSetOnClickNoRepeat {
                clickListener.invoke(position)
            }
            // Both branches set the background and the text color, so a recycled row never keeps
            // the previous row's styling.
            if (selectedList.contains(position)) {
                root.setBackgroundResource(R.drawable.aicard_function_arithmetic_type_selected)
                text.setTextColor(
                    ContextCompat.getColor(
                        STUtil.appContext,
                        R.color.red_l4
                    )
                )
            } else {
                root.setBackgroundResource(R.drawable.aicard_function_arithmetic_type_unselected)
                text.setTextColor(
                    ContextCompat.getColor(
                        STUtil.appContext,
                        R.color.black_l1
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_aicard_function_arithmetic_type, parent, false)
            .let {
                RootTextHolder(it).apply {
                    root = it.findViewById(R.id.cl_arithmetic_type_item_container)
                    text = it.findViewById(R.id.tv_arithmetic_type_name)
                }
            }
    }

}

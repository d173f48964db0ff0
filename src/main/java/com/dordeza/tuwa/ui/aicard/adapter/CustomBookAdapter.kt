/*
 * Adapter for custom books in which an entry with id -1 is drawn as an add placeholder. Taps on a
 * row go to itemClickListener unless editMode is on. In edit mode, real books show a delete badge
 * that calls deleteClickListener. items and both listeners are lateinit and must be assigned
 * before the RecyclerView counts or binds rows.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel

class CustomBookAdapter constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: MutableList<STAICardCustomBookModel>
    lateinit var itemClickListener: (item: STAICardCustomBookModel) -> Unit
    lateinit var deleteClickListener: (item: STAICardCustomBookModel) -> Unit
    /**
     * Changing this affects badge visibility only for rows bound afterwards, but tap suppression
     * applies at once.
     */
    var editMode = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(parentHolder: RecyclerView.ViewHolder, position: Int) {
        (parentHolder as ImageCardHolder).apply {
            val item = items[position]
            // Cleared first so that a recycled row reused for the placeholder shows no stale name
            // or count.
            title.text = ""
            subtitle.text = ""
            root.extSetOnClickNoRepeat {
                // editMode is read when the tap happens, not when the row is bound.
                if (!editMode){
                    itemClickListener.invoke(item)
                }
            }
            // id -1 marks the "add book" placeholder entry
            if (item.id != -1L) {
                badge.visibility = if (editMode) View.VISIBLE else View.GONE
                // coverUrl is appended straight after the host, so it must start as a path.
                image.extSetImgUrl("http://p.s3.public.images.example${item.coverUrl}")
                title.text = item.name
                // No separator is used, so a count of 12 and a unit of "pages" show as "12pages".
                subtitle.text = buildString {
                    append(item.count)
                    append(item.unit)
                }
                badge.extSetOnClickNoRepeat {
                    deleteClickListener.invoke(item)
                }
            } else {
                // The placeholder always hides its badge, even in edit mode, so it cannot be
                // deleted.
                badge.visibility = View.GONE
                image.setImageResource(R.drawable.study_machine_custom_book_add_bg)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_aicard_custom_book, parent, false)
            .let {
                ImageCardHolder(it).apply {
                    root = it.findViewById(R.id.cl_custom_book_container)
                    image = it.findViewById(R.id.img_custom_book_cover)
                    title = it.findViewById(R.id.tv_custom_book_name)
                    subtitle = it.findViewById(R.id.tv_custom_book_count)
                    badge = it.findViewById(R.id.img_del)
                }
            }
    }
}

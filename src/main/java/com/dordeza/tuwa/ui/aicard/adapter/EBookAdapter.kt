/*
 * Shows custom e-books as cover cards, where an entry with id -1 becomes an add card with a fixed
 * background and every other entry shows its cover under a fixed host prefix, its name and a
 * delete badge. items and both callbacks must be assigned before the list is laid out or clicked.
 * editMode is read at bind time for the badge but at click time for item clicks, so rows must be
 * rebound after toggling it before badges change.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomEBookModel

class EBookAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<FullImageCardHolder>(){

    /**
     * Both callbacks are lateinit, so a click before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDeleteClick : (STAICardCustomEBookModel) -> Unit
 lateinit var onItemClick : (STAICardCustomEBookModel) -> Unit
    //控制是否编辑状态（显示删除）
    var editMode = false


    lateinit var items: MutableList<STAICardCustomEBookModel>


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FullImageCardHolder, position: Int) {

        val item = items[position]
        // Holders are recycled, so both texts are cleared before the branches run; the add card
        // keeps them empty.
        holder.title.text= ""
        holder.subtitle.text= ""
        holder.root.extSetOnClickNoRepeat {
            if (!editMode)
            {
                onItemClick.invoke(item)
            }


        }

        when {
            item.id == -1L -> {
                holder.badge.visibility = View.GONE
                holder.image.setImageResource(R.drawable.aicard_custom_ebook_add_bg)
            }
            else -> {
                holder.badge.visibility =
                    if (editMode) View.VISIBLE else View.GONE
                holder.image.extSetImgUrl("http://static.example" + item.coverUrl)
                holder.title.text = item.name
                holder.subtitle.text = ""

                holder.badge.extSetOnClickNoRepeat { onDeleteClick.invoke(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullImageCardHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_aicard_custom_book, parent, false)
        val holder = FullImageCardHolder(view)
        holder.root = view.findViewById(R.id.cl_custom_book_container)
        holder.image = view.findViewById(R.id.img_custom_book_cover)

        holder.title = view.findViewById(R.id.tv_custom_book_name)

        holder.subtitle = view.findViewById(R.id.tv_custom_book_count)

        holder.badge = view.findViewById(R.id.img_del)
        return holder
    }





}

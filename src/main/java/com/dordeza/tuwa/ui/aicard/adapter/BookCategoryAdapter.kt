/*
 * Shows a fixed list of category models as cover-and-name cards and passes the tapped model to the
 * caller's listener. onCreateViewHolder looks up the three views once for each inflated row, and
 * onBindViewHolder fills them from the item at that position.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel

class BookCategoryAdapter(
    private val items: List<STAICardSrcCategoryModel>,
    private val clickListener: (item: STAICardSrcCategoryModel) -> Unit
) : RecyclerView.Adapter<ImageTextCardHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageTextCardHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_aicard_book_category, parent, false)
        // The holder's root, image and title are filled here right after construction, so every
        // later bind reuses these lookups.
        return ImageTextCardHolder(view).apply {
            root = view.findViewById(R.id.cl_book_category_container)
            image = view.findViewById(R.id.img_book_category_cover)
            title = view.findViewById(R.id.tv_book_category_name)
        }
    }

    override fun onBindViewHolder(holder: ImageTextCardHolder, position: Int) {
        val item = items[position]

        // No separator is added between the fixed URL prefix and cover.
        holder.image.extSetImgUrl("http://cdn.example" + item.cover)
        holder.title.text = item.name
        // The click closes over item rather than position, so it reports the model bound to this
        // row.
        holder.root.extSetOnClickNoRepeat(onClick = {
            clickListener.invoke(item)
        })
    }


}

/*
 * Presents system books grouped by press model. Each header shows the group name and the chosen
 * press, and each child row shows one book with its name, description, count and cover. The two
 * constructor listeners are kept as onGroupClick and onBookClick, and header press taps and book
 * row taps call them with positions captured at bind time. Group and child counts come straight
 * from groups and from each group's books.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardSrcPressModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter as ExpandableAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder as ItemHolder

/**
 * One group per press model and one child per entry in its books. groups is lateinit and must be
 * set before use.
 */
class SrcBookAdapter(
    context: Context?,
    groupPressClickListener: (groupPosition: Int, item: STAICardSrcPressModel) -> Unit,
    bookClickListener: (groupPosition: Int, childPosition: Int, item: STAICardSrcPressModel, book: STAICardSystemBookModel) -> Unit
) : ExpandableAdapter(context) {

    override fun onPrepare() {

    }

    override fun onAttached() {

    }

    override fun onRelease() {

    }

    override fun onReset() {

    }

    lateinit var groups: MutableList<STAICardSrcPressModel>

    /** Set once groups holds loaded data. */
    var dataLoaded = false

    override fun getGroupCount(): Int = groups.size

    override fun getChildCount(groupPosition: Int): Int = groups[groupPosition].books.size

    override fun getGroupLayoutRes(): Int = R.layout.item_aicard_book_section

    override fun getChildLayoutRes(): Int = R.layout.item_aicard_book

    val onGroupClick = groupPressClickListener

    val onBookClick = bookClickListener

    override fun bindGroupHolder(holder: ItemHolder?, groupPosition: Int) {
        val model = groups[groupPosition]

        holder?.setText(R.id.tv_section_title, model.name)


        // With no currentPressModel, the header falls back to the first press entry, so a group
        // with presses a and b shows a until another is chosen.
        if (model.currentPressModel == null) {
            if (model.press.isNotEmpty()) {
                val firstPress = model.press[0]
                holder?.setText(R.id.tv_book_press, firstPress.name)
            }
        } else {
            holder?.setText(R.id.tv_book_press, model.currentPressModel!!.name)
        }

        val pressLayout = holder?.getView(R.id.cl_book_press) as ConstraintLayout?
        if (model.press.size <= 1) {
            pressLayout?.visibility = View.GONE
        } else {
            pressLayout?.visibility = View.VISIBLE
            pressLayout?.extSetOnClickNoRepeat(onClick = {
                onGroupClick.invoke(groupPosition, model)
            })
        }


    }

    override fun bindChildHolder(holder: ItemHolder?, groupPosition: Int, childPosition: Int) {
        val groupModel = groups[groupPosition]
        val model = groups[groupPosition].books[childPosition]

        holder?.setText(R.id.tv_book_name, model.name)
        holder?.setText(R.id.tv_book_desc, model.desc)
        holder?.setText(R.id.tv_content_count, "共" + model.count + model.unit)
        (holder?.getView(R.id.img_book) as ImageView?)
            ?.extSetImgUrl("http://cdn.example" + model.cover)
        val container = holder?.getView(R.id.cl_book_container) as ConstraintLayout?
        container?.extSetOnClickNoRepeat(onClick = {
            onBookClick.invoke(groupPosition, childPosition, groupModel, model)
        })

    }


}

/*
 * Renders study progress as a grouped list: each category model is a header with its name and
 * icon, and each entry of its list is a book row with cover, push time, counts and a plan area
 * that depends on the study mode. categories, context, onUpdatePlanClick and onBookClick are
 * lateinit, and each must be assigned before the code that reads it runs, or access throws. Row
 * taps go to onBookClick, and the plan card tap in study mode 1 goes to onUpdatePlanClick, each
 * with the category and the book.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardProgressBookModel
import com.dordeza.tuwa.data.bean.STAICardProgressCategoryModel
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter as ExpandableAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder as ItemHolder

class BookProgressAdapter(context: Context?) : ExpandableAdapter(context) {

    override fun onPrepare() {}

    override fun onAttached() {}

    override fun onRelease() {}

    override fun onReset() {}
    /**
     * Not filled from the constructor argument; it is read only for the day-study title in mode 1
     * rows whose words are not all studied.
     */
    lateinit var context:Context
    lateinit var categories: List<STAICardProgressCategoryModel>

    override fun getGroupCount(): Int = categories.size

    /**
     * Counts come straight from each category's list, so a category with an empty list shows a
     * header and no rows.
     */
    override fun getChildCount(groupPosition: Int): Int = categories[groupPosition].list.size

    override fun getGroupLayoutRes(): Int = R.layout.item_aicard_book_progress_section

    override fun getChildLayoutRes(): Int = R.layout.item_aicard_book_progress

    override fun bindGroupHolder(holder: ItemHolder?, groupPosition: Int) {
        val model = categories[groupPosition]
        holder?.setText(R.id.tv_section_title, model.name)
        (holder?.getView(R.id.img_book_category) as ImageView?)?.extSetImgUrl("http://cdn.example" + model.icon)

    }

    lateinit var onUpdatePlanClick: (model: STAICardProgressCategoryModel, bookModel: STAICardProgressBookModel) -> Unit

    lateinit var onBookClick: (model: STAICardProgressCategoryModel, bookModel: STAICardProgressBookModel) -> Unit

    /** A book row's click, as ProgressBookActionListener reports it. */
    val onSectionClick: (model: STAICardProgressCategoryModel, bookModel: STAICardProgressBookModel) -> Unit
        get() = onBookClick

    /** Set once the plans have arrived. */
    var dataLoaded = false

    override fun bindChildHolder(holder: ItemHolder?, groupPosition: Int, childPosition: Int) {

        val model = categories[groupPosition]
        val bookModel = categories[groupPosition].list[childPosition]

        (holder?.getView(R.id.img_book) as ImageView?)?.extSetImgUrl("http://cdn.example" + bookModel.cover)
        // time is divided by 1000 before formatting, so a value of 90000 reaches the helper as 90.
        holder?.setText(R.id.tv_push_time, TimeUtil.timeIntervalToTimeStr(bookModel.time / 1000, "yyyy-MM-dd HH:mm:ss"))
        holder?.setText(R.id.tv_book_name, bookModel.name)
        holder?.setText(R.id.tv_book_count, "共" + bookModel.count + bookModel.unit)
        // The cumulative figure is capped at count. With count 500 and totalStudy 520, the check
        // below rewrites the text to show 500.
        holder?.setText(R.id.tv_all_study_count, "累计学习" + bookModel.totalStudy + bookModel.unit)
        if (bookModel.count <= bookModel.totalStudy) {
            holder?.setText(R.id.tv_all_study_count, "累计学习" +bookModel.count+ bookModel.unit)
        }
        // These three texts are cleared first because holders are reused; only mode 1 fills them
        // again.
        holder?.setText(R.id.tv_every_day_study, "")
        holder?.setText(R.id.tv_today_study_count, "")
        holder?.setText(R.id.tv_today_total_count, "")

        // The plan card is hidden on every bind, so a holder reused from a mode 1 row does not
        // keep it visible for other modes.
        val updateCard = holder?.getView(R.id.cv_update_plan) as MaterialCardView?
        updateCard?.visibility = View.GONE
        if (bookModel.studyMode == 1) {
            updateCard?.visibility = View.VISIBLE
            updateCard?.extSetOnClickNoRepeat(onClick = {
               onUpdatePlanClick.invoke(model, bookModel)
            })

            // Once totalStudy reaches count, a finished message replaces the day figures.
            // Otherwise today's count and the daily target are shown, for example 12 and /20.
            if (bookModel.count <= bookModel.totalStudy) {
                holder?.setText(R.id.tv_every_day_study, "新词已学完")
            } else {
                holder?.setText(R.id.tv_every_day_study,context.getString( R.string.study_progress_day_study_title))
                holder?.setText(R.id.tv_today_study_count, "${bookModel.todayStudy}")
                holder?.setText(R.id.tv_today_total_count, "/${bookModel.study}")
            }

        } else if (bookModel.studyMode == 2) {
            // Mode 2 swaps in a different cumulative label and caps it at count in the same way.
            holder?.setText(R.id.tv_all_study_count, "累计斩掉${bookModel.totalStudy}${bookModel.unit}")
            if (bookModel.count <= bookModel.totalStudy) {
                holder?.setText(R.id.tv_all_study_count, "累计斩掉" + "${bookModel.count}${bookModel.unit}")
            }
        }
        (holder?.getView(R.id.cl_book_progress_container) as ConstraintLayout?)?.extSetOnClickNoRepeat(onClick = {
            onBookClick.invoke(model, bookModel)
        })


    }

}

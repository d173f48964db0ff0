/*
 * Shows a list of rows of one fixed kind, chosen when the adapter is built: study-category counts,
 * rewards history, theme-interest reports, e-book lines, word meanings, feedback replies, or
 * cart/order items. The adapter's viewType field decides which layout and holder
 * onCreateViewHolder makes and how onBindViewHolder casts each row, so every entry in items must
 * be of the model class that field expects. Callers supply rows through a constructor, dataList or
 * setList, and only setList also tells RecyclerView to redraw.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STAICardStudyGeneralModel
import com.dordeza.tuwa.data.bean.STAICardStudyRewardsHistoryModel
import com.dordeza.tuwa.data.bean.STAICardThemeInterestReportInfoModel
import com.dordeza.tuwa.data.bean.STCartModel
import com.dordeza.tuwa.data.bean.STFeedbackReplyModel
import com.dordeza.tuwa.data.room.entity.STWordMeanRelation

import com.dordeza.tuwa.ui.feedback.adapter.FeedbackTextViewHolder
import com.dordeza.tuwa.ui.order.adapter.OrderItemViewHolder

import compat.ContextColorUtil

/**
 * Mixing model classes in one list makes the casts in onBindViewHolder throw ClassCastException,
 * because every row is cast to the one class viewType names.
 */
class AiCardMultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows; their element class must match viewType, for example String for
     * VIEW_TYPE_EBOOK_LINE_ITEM or STCartModel for the order branch.
     */
    var items: List<Any>

    /**
     * Read on every create, count and bind, so it must agree with the class of every entry in
     * items at each of those calls.
     */
    var viewType: Int


    /**
     * Any Int is accepted here without checks; values other than 0 to 5 fall to the order
     * branches.
     */
    constructor(viewType: Int, items: List<Any>) : super() {
        this.viewType = viewType
        this.items = items
    }

    /**
     * Defaults to the rewards-history kind with an empty list, so getItemCount is 0 until rows are
     * supplied.
     */
    constructor() : super() {
        viewType = VIEW_TYPE_STUDY_REWARDS_HISTORY_ITEM
        items = ArrayList()
    }

    /**
     * Only two kinds are reachable through this constructor: VIEW_TYPE_FEEDBACK_ITEM (5) is kept
     * and every other value becomes VIEW_TYPE_EBOOK_LINE_ITEM (1), so passing 3 gives an e-book
     * line adapter, not a theme-interest one.
     */
    constructor(viewType: Int) : this(
        if (viewType == VIEW_TYPE_FEEDBACK_ITEM) VIEW_TYPE_FEEDBACK_ITEM else VIEW_TYPE_EBOOK_LINE_ITEM,
        ArrayList()
    )

    /** The rows, under the name the rewards-history callback uses. */
    var dataList: List<Any>
        get() = items
        set(value) {
            // Unlike setList, assigning here sends no notify, so the caller must refresh the list
            // itself for the new rows to appear.
            items = value
        }

    /** Replaces the rows and redraws them all. */
    fun setList(list: List<Any>) {
        items = list
        // A full redraw, because the new list may differ in length and content at any position; no
        // diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Each branch inflates its layout without attaching it to parent and fills the holder's view
     * fields by findViewById right after construction, so those ids must exist in that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var vh: RecyclerView.ViewHolder
        // The holder type follows the adapter's own type, not the requested view type
        when (this.viewType) {
            VIEW_TYPE_STUDY_CATEGORY_ITEM -> {

                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_machine_general, parent, false).let {
                        vh = PairTextHolder(it).apply {
                            label = it.findViewById(R.id.tv_category_name)
                            value = it.findViewById(R.id.tv_category_count)
                        }
                    }

            }

            VIEW_TYPE_STUDY_REWARDS_HISTORY_ITEM -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_aicard_rewards_history, parent, false).let {
                        vh = PairTextHolderAlt(it).apply {
                            label = it.findViewById(R.id.tv_rewards_score_title)
                            value = it.findViewById(R.id.tv_rewards_score_result)
                        }
                    }
            }

            VIEW_TYPE_STUDY_THEME_INTEREST_ITEM -> {

                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_aicard_theme_interest_report, parent, false).let {
                        vh = QuadTextHolder(it).apply {
                            first = it.findViewById(R.id.tv_theme_module)
                            second = it.findViewById(R.id.tv_theme_type)
                            third = it.findViewById(R.id.tv_theme_total_count)
                            fourth = it.findViewById(R.id.tv_theme_rate)
                        }
                    }

            }

            VIEW_TYPE_EBOOK_LINE_ITEM -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_aicard_custom_ebook_content, parent, false).let {
                        vh = SingleTextHolder(it).apply {
                            text = it.findViewById(R.id.tv_line_content)
                        }
                    }
            }

            VIEW_TYPE_WORD_MEAN_ITEM -> {

                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_aicard_custom_book_word_mean, parent, false).let {
                        vh = LabelValueHolder(it).apply {
                            label = it.findViewById(R.id.tv_word_property)
                            value = it.findViewById(R.id.tv_word_mean)
                        }
                    }
            }

            VIEW_TYPE_FEEDBACK_ITEM -> {

                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback_reply, parent, false).let {
                        // FeedbackTextViewHolder's fields are used with other meanings here:
                        // titleView shows the time, subtitleView the content and timeView the
                        // reply.
                        vh = FeedbackTextViewHolder(it).apply {
                            titleView = it.findViewById(R.id.tv_feedback_time)
                            subtitleView = it.findViewById(R.id.tv_feedback_content)
                            timeView = it.findViewById(R.id.tv_feedback_reply)
                        }
                    }

            }


            else -> {
                // Reached for TYPE_ORDER_ITEM (6) and for any value not listed above, matching the
                // else branch in onBindViewHolder that expects STCartModel rows.
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail_info, parent, false)
                    .let { item ->
                        vh = OrderItemViewHolder(item).apply {
                            val container: ConstraintLayout = item.findViewById(R.id.cl_order_detail_item_container)
                            iconView = item.findViewById(R.id.img_book)
                            titleView = item.findViewById(R.id.tv_book_name)
                            subtitleView = item.findViewById(R.id.tv_book_desc)
                            timeView = item.findViewById(R.id.tv_price)
                        }
                    }
            }
        }

        return vh
    }

    /**
     * Every branch returns the full list size, so the count never depends on viewType; an empty
     * list shows no rows.
     */
    override fun getItemCount(): Int {
        when (viewType) {
            VIEW_TYPE_STUDY_CATEGORY_ITEM -> {
                return items.size
            }
            VIEW_TYPE_STUDY_REWARDS_HISTORY_ITEM -> {
                return items.size
            }
            VIEW_TYPE_STUDY_THEME_INTEREST_ITEM -> {
                return items.size
            }
            VIEW_TYPE_EBOOK_LINE_ITEM -> {
                return items.size
            }
            VIEW_TYPE_WORD_MEAN_ITEM -> {
                return items.size
            }
            VIEW_TYPE_FEEDBACK_ITEM -> {
                return items.size
            }
            else -> { // TYPE_ORDER_ITEM
                return items.size
            }
        }
    }

    /**
     * Each branch casts items[position] to the model its row kind expects and the holder to the
     * class onCreateViewHolder built for the same viewType; either cast throws if the list or
     * field disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewType) {
            VIEW_TYPE_STUDY_CATEGORY_ITEM -> {
                val it = items[position] as STAICardStudyGeneralModel
                with(holder as PairTextHolder) {
                    value.text = it.study.toString()
                    label.text = it.name
                }
            }
            VIEW_TYPE_STUDY_REWARDS_HISTORY_ITEM -> {
                val it = items[position] as STAICardStudyRewardsHistoryModel
                holder.apply {

                    val rewardsHolder = this as PairTextHolderAlt
                    rewardsHolder.run {
                        label.text = it.pastDay
                        value.text = it.averageScore
                    }
                }

            }
            VIEW_TYPE_STUDY_THEME_INTEREST_ITEM -> {
                val it = items[position] as STAICardThemeInterestReportInfoModel
                holder.apply {
                    val themeHolder = this as QuadTextHolder
                    themeHolder.run {
                        first.text = it.moduleTitle
                        second.text = it.categoryTitle
                        third.text = it.totalCount
                        fourth.text = it.correctRate
                    }
                }
            }
            VIEW_TYPE_EBOOK_LINE_ITEM -> {
                val it = items[position] as String

                with(holder as SingleTextHolder) {
                    text.text = it
                }
            }
            VIEW_TYPE_WORD_MEAN_ITEM -> {
                val it = items[position] as STWordMeanRelation
                with(holder as LabelValueHolder) {
                    // Visibility is set in both cases because a recycled holder may have been
                    // hidden for an earlier row; an empty property hides the label but still shows
                    // the meaning.
                    label.visibility = if (it.property.isNotEmpty()) View.VISIBLE else View.GONE
                    label.text = it.property
                    value.text = it.mean
                }
            }
            VIEW_TYPE_FEEDBACK_ITEM -> {
                val it = items[position] as STFeedbackReplyModel
                holder.apply {
                    val feedbackHolder = this as FeedbackTextViewHolder
                    with(feedbackHolder) {
                        // createTime is divided by 1000 before TimeUtil formats it as a
                        // year-month-day hour:minute:second string.
                        titleView.text = TimeUtil.timeIntervalToTimeStr(it.createTime / 1000, "yyyy-MM-dd HH:mm:ss")
                        subtitleView.apply {
                            text = it.content
                            // The content and the reply get the same 8f radius and differ only in
                            // color, gray_l3 here and theme for the reply below.
                            extSetRadiusAndColor(8f, ContextColorUtil.getColor(STUtil.appContext, R.color.gray_l3))
                        }
                        // A null or empty reply hides the reply view; the other branch sets
                        // VISIBLE again because holders move between rows with and without
                        // replies.
                        if (it.reply.isNullOrEmpty()) {
                            timeView.visibility = View.GONE
                        } else {
                            timeView.apply {
                                visibility = View.VISIBLE
                                text = it.reply
                                extSetRadiusAndColor(8f, ContextColorUtil.getColor(STUtil.appContext, R.color.theme))
                            }
                        }
                    }
                }
            }
            else -> {
                val it = items[position] as STCartModel
                holder.apply {
                    val orderHolder = this as OrderItemViewHolder
                    with(orderHolder) {
                        // The cover address is built by prefixing coverUrl with a fixed host
                        // string before extSetImgUrl loads it.
                        iconView.extSetImgUrl("http://images.example" + it.coverUrl)
                        titleView.text = it.name
                        subtitleView.text = it.descInfo
                        // curPriceStr is the file-private extension below, which returns the
                        // model's getCurPriceStr().
                        timeView.text = it.curPriceStr
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Each constant is a value for the viewType field; 0 to 5 have their own branches and
         * anything else uses the order branches.
         */
        const val VIEW_TYPE_STUDY_CATEGORY_ITEM = 2

        const val VIEW_TYPE_STUDY_REWARDS_HISTORY_ITEM = 4

        //主题兴趣-报告
        const val VIEW_TYPE_STUDY_THEME_INTEREST_ITEM = 3

        //电子书
        const val VIEW_TYPE_EBOOK_LINE_ITEM = 1

        //单词
        const val VIEW_TYPE_WORD_MEAN_ITEM = 0

        //意见反馈
        const val VIEW_TYPE_FEEDBACK_ITEM = 5

        /**
         * Has no branch of its own; its value 6 reaches the order rows only through the else
         * branches.
         */
        const val TYPE_ORDER_ITEM = 6
    }
}

/** The cart row's price as the order screens show it. */
private val STCartModel.curPriceStr: String
    get() = getCurPriceStr()

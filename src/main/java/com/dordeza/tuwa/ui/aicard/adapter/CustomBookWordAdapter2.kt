/*
 * Lists the words looked up for a custom book, each in one of three row kinds chosen per position
 * from existInBook: a selectable word with symbol and meaning, a word already in the book shown as
 * chosen, or a word that was not found shown grayed. getItemViewType maps existInBook to a view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches on the
 * holder's class. Tapping a selectable row flips the model's selected flag in place, so the
 * selection lives in items and survives rebinding.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel

import compat.ContextColorUtil

class CustomBookWordAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row taps change these models in place; nothing here sends a notify when the whole list is
     * replaced.
     */
    var items: MutableList<STAICardCustomBookWordModel> = mutableListOf()

    val onItemClick: ((Int, STAICardCustomBookWordModel) -> Unit)? = null

    val inBookViewType: Int = 1

    val notInBookViewType: Int = 2

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example existInBook 0 gives 2 and a WordHolder, 1 gives 1 and a WordExistHolder, and 5
     * gives 0 and a WordNotFoundHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = items[position]
        return when (model.existInBook) {
            0 -> notInBookViewType
            1 -> inBookViewType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val it = items[position]
        when (holder) {
            is WordHolder -> {
                holder.apply {
                    meanText.text = it.meansStr
                    wordText.text = it.wordStr
                    symbolText.text = it.symbolsStr
                    // The listener keeps this bind's model and position; flipping selected and
                    // calling notifyItemChanged rebinds the row so chooseImage shows the new
                    // state, and then the callback receives the position and model.
                    container.extSetOnClickNoRepeat { _ ->
                        it.selected = !it.selected
                        notifyItemChanged(position)
                        onItemClick?.invoke(position, it)
                    }

                    // Reset to the unchecked image first because the holder may be recycled from a
                    // selected row.
                    chooseImage.setImageResource(R.drawable.baby_disagree)
                    if (it.selected) {
                        chooseImage.setImageResource(R.drawable.baby_agree)
                    }
                }
            }
            is WordExistHolder -> {
                holder.apply {
                    // Exist and not-found rows inflate the same layout and differ only in what
                    // bind sets: a visible checked image here, a hidden image and gray text for
                    // not-found.
                    chooseImage.visibility = View.VISIBLE
                    wordText.text = it.wordStr
                    noticeText.text = STUtil.appContext.getString(R.string.study_custom_book_word_exist)

                    chooseImage.setImageResource(R.drawable.baby_agree)
                }
            }
            is WordNotFoundHolder -> {
                holder.apply {
                    chooseImage.visibility = View.INVISIBLE
                    wordText.text = it.wordStr
                    noticeText.text = STUtil.appContext.getString(R.string.study_custom_book_word_not_find)
                    wordText.setTextColor(ContextColorUtil.getColor(STUtil.appContext, R.color.gray_l8))
                    noticeText.setTextColor(ContextColorUtil.getColor(STUtil.appContext, R.color.gray_l8))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // 0 is the fallback type getItemViewType gives for any existInBook other than 0 or 1.
            0 -> {
                return WordNotFoundHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_aicard_custom_book_word_not_find, parent, false)
                )
            }
            inBookViewType -> {
                return WordExistHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_aicard_custom_book_word_not_find, parent, false)
                )
            }
            else -> { //notInBookViewType
                return WordHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_aicard_custom_book_word, parent, false)
                )
            }
        }
    }
}

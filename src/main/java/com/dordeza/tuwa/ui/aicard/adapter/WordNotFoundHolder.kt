/*
 * Caches the views of a row for a word that was not found; CustomBookWordAdapter2 hides its image
 * and grays both the word and notice text.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class WordNotFoundHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        val container: ConstraintLayout = view.findViewById(R.id.cl_item_custom_book_word_not_find_container)
    }

    val chooseImage: ImageView = view.findViewById(R.id.img_choose)
    val wordText: TextView = view.findViewById(R.id.tv_word)
    val noticeText: TextView = view.findViewById(R.id.tv_notice)
}

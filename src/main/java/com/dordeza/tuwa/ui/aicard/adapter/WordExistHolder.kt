/*
 * Caches the check image, word and notice views of a row for a word already in the book;
 * CustomBookWordAdapter2 shows its image checked and fills the notice text.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class WordExistHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        val container: ConstraintLayout = view.findViewById(R.id.cl_item_custom_book_word_not_find_container)
    }

    val chooseImage: ImageView = view.findViewById(R.id.img_choose)
    val wordText: TextView = view.findViewById(R.id.tv_word)
    val noticeText: TextView = view.findViewById(R.id.tv_notice)
}

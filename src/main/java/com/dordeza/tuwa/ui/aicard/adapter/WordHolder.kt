/*
 * Caches the views of a selectable word row, found by id at creation; CustomBookWordAdapter2 fills
 * word, symbol and meaning and swaps chooseImage between unchecked and checked.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class WordHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ConstraintLayout = view.findViewById(R.id.cl_item_custom_book_word_container)
    val chooseImage: ImageView = view.findViewById(R.id.img_choose)
    val wordText: TextView = view.findViewById(R.id.tv_word)
    val symbolText: TextView = view.findViewById(R.id.tv_word_symbol)
    val meanText: TextView = view.findViewById(R.id.tv_word_mean)
}

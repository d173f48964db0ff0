/*
 * Holds the container, play image and sentence text of a custom-book sentence row, found by id
 * once when the holder is created, so the layout must contain all three ids.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dordeza.tuwa.R

class SentenceHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: ConstraintLayout = view.findViewById(R.id.cl_item_custom_book_word_sentence_container)
    val playImage: ImageView = view.findViewById(R.id.img_play)
    val sentenceText: TextView = view.findViewById(R.id.tv_sentence)
}

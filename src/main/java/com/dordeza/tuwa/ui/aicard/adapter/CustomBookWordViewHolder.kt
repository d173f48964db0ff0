/*
 * Holds the five views of a custom book word row, looked up once when the holder is built so
 * CustomBookWordAdapter can fill them on every bind. A layout missing one of these ids makes
 * construction throw.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R

class CustomBookWordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val containerLayout: ConstraintLayout =
        view.findViewById(R.id.cl_item_custom_book_word_container)
    val chooseImage: ImageView = view.findViewById(R.id.img_choose)
    val wordText: TextView = view.findViewById(R.id.tv_word)
    val symbolText: TextView = view.findViewById(R.id.tv_word_symbol)
    val meanText: TextView = view.findViewById(R.id.tv_word_mean)
}

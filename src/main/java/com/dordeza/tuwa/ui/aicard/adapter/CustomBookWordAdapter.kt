/*
 * Shows custom book words as rows of word, phonetic symbols and meaning, with the selection image
 * always hidden. items is lateinit and must be assigned before the list is laid out. onWordClick
 * is optional, and a tap while it is null does nothing.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.bean.STAICardCustomBookWordModel

class CustomBookWordAdapter : RecyclerView.Adapter<CustomBookWordViewHolder>() {
    lateinit var items: List<STAICardCustomBookWordModel>

    var onWordClick:((pos:Int,item: STAICardCustomBookWordModel)->Unit)?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomBookWordViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_aicard_custom_book_word, parent, false)
        return CustomBookWordViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CustomBookWordViewHolder, position: Int) {
        val item = items[position]

        holder.chooseImage.visibility=View.GONE
        holder.meanText.text=item.meansStr
        holder.wordText.text=item.wordStr
        holder.symbolText.text=item.symbolsStr

        holder.containerLayout.extSetOnClickNoRepeat(){
            // The position passed is the one captured at bind time, together with the item read at
            // that position.
            onWordClick?.invoke(position,item)
        }
    }

}

/*
 * Lists sentence records, each row showing the English content above the Chinese content, with a
 * play icon only when the English sound URL is non-empty. A row click goes to the optional
 * onItemClick with the bound position and item, and items must be assigned before the list asks
 * for its count.
 */
package com.dordeza.tuwa.ui.aicard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation

class SentenceAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<SentenceHolder>(){
    var onItemClick: ((Int, STWordMeanSentenceRelation) -> Unit)? =null


    lateinit var items : List<STWordMeanSentenceRelation>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SentenceHolder, position: Int) {
        val item = items[position]
        holder.playImage.visibility =
            if (item.enSoundUrl.isEmpty()) View.GONE else View.VISIBLE
        holder.sentenceText.text = "${item.enContent}\n${item.chContent}"
        // The position is captured at bind time, and a null callback makes clicks do nothing.
        holder.container.extSetOnClickNoRepeat { onItemClick?.invoke(position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_aicard_custom_book_word_sentence, parent, false)
        return SentenceHolder(inflate)
    }


}

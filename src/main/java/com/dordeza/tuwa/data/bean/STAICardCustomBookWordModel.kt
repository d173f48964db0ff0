/*
 * Serializable word entry for a custom word book. It holds the repository row and its symbols,
 * meanings and sentences. Computed getters build display text and fall back to an empty string
 * when data is missing.
 */
package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.data.room.entity.STWordMeanRelation
import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation
import com.dordeza.tuwa.data.room.entity.STWordRepo
import com.dordeza.tuwa.data.room.entity.STWordSymbolRelation
import java.io.Serializable

open class STAICardCustomBookWordModel: Serializable {

    var existInBook = 1 //是否已存在单词本
    var word = ""
    var wordRepo: STWordRepo? = null
    var symbols = listOf<STWordSymbolRelation>()
    var means = listOf<STWordMeanRelation>()
    var sentences = listOf<STWordMeanSentenceRelation>()
    var selected = true //是否选中

    /**
     * Uses the repository word first. If that word is null or empty, it falls back to the plain
     * word field.
     */
    val wordStr get() = wordRepo?.word.takeUnless { it.isNullOrEmpty() } ?: word

    /**
     * Only the first symbol is used, wrapped in 【】. An empty list or an empty symbol yields "".
     */
    val symbolsStr get() =
        if (symbols.isEmpty()) "" else symbols[0].symbol.takeUnless { it.isNullOrEmpty() }
            ?.let { "【${it}】" } ?: ""

    /** The first symbol's audio path; null when there is none. */
    val pronounceUrl get() = symbols.firstOrNull()?.soundUrl?.takeUnless { it.isEmpty() }

    // 每个非空释义占一行
    val meansStr get() = means.run {
        var means = ""
        forEach {
            "${it.property}${it.mean}".takeIf { it.isNotEmpty() }?.let {
                // The first line is added bare and each later one after a newline, so there is
                // never a leading break. For example, "n.cat" and then "v.run" give
                // "n.cat\nv.run".
                means = means.takeIf { it.isEmpty() }?.plus(it) ?: "$means\n$it"
            }
        }
        means
    }
}

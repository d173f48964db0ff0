/*
 * Supplies the dictionary template generator with a JSON meta record for the current custom book
 * and one JSON record per selected word. The generator asks for words by index into the activity's
 * selectedWords list, so that list must be filled before generation starts. Each word record drops
 * empty text fields and empty groups, so it keeps only keys that carry data.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.funky.STBookGenerator
import com.dordeza.tuwa.basic.utils.ConvertUtil

/**
 * 词典模版文件生成回调
 * @param activity STAICardCustomBookSaveWordAct 活动窗口
 */
internal class BookGeneratorListener(private val activity: STAICardCustomBookSaveWordAct): STBookGenerator.Listener {
    /**
     * Only id and name vary per book; the other meta values are fixed.
     */
    override fun getMeta(): String {
        val metaMap = HashMap<String, Any>()
        metaMap["id"] = activity.curBook.id
        metaMap["grade"] = 0
        metaMap["category"] = 1
        metaMap["name"] = activity.curBook.name
        metaMap["module"] = "英语"
        metaMap["press"] = ""
        metaMap["type"] = 1
        metaMap["tag"] = "单词"
        return ConvertUtil.objectToJson(metaMap)!!
    }

    override fun getWord(index: Int): String {
        // An index past the end of selectedWords returns an empty string instead of throwing.
        if (activity.selectedWords.size <= index) return ""
        val word = activity.selectedWords[index]
        val symbols = ArrayList<HashMap<String, String>>()
        word.symbols.forEach { _symbol ->
            val symbol = HashMap<String, String>()
            if (_symbol.symbol.isNotEmpty()) symbol["symbol"] = _symbol.symbol
            if (_symbol.soundUrl.isNotEmpty()) symbol["url"] = _symbol.soundUrl
            if (symbol.isNotEmpty()) symbols.add(symbol)
        }
        val means = ArrayList<HashMap<String, String>>()
        word.means.forEach { _mean ->
            val mean = HashMap<String, String>()
            // When a part of speech is present, the meaning is the property, a space, then the
            // meaning, e.g. "n." and "apple" give "n. apple"; on that path the key is stored even
            // if the meaning is empty.
            if (_mean.property.isEmpty()) {
                if (_mean.mean.isNotEmpty()) mean["mean"] = _mean.mean
            } else mean["mean"] = _mean.property + " " + _mean.mean
            if (mean.isNotEmpty()) means.add(mean)
        }
        val sentences = ArrayList<HashMap<String, String>>()
        word.sentences.forEach { _sentence ->
            val sentence = HashMap<String, String>()
            if (_sentence.enContent.isNotEmpty()) sentence["en"] = _sentence.enContent
            if (_sentence.chContent.isNotEmpty()) sentence["zh"] = _sentence.chContent
            if (_sentence.enSoundUrl.isNotEmpty()) sentence["en_url"] = _sentence.enSoundUrl
            if (sentence.isNotEmpty()) sentences.add(sentence)
        }
        val wordMap = HashMap<String, Any>()
        if (word.wordStr.isNotEmpty()) wordMap["word"] = word.wordStr
        if (symbols.isNotEmpty()) wordMap["symbols"] = symbols
        if (means.isNotEmpty()) wordMap["means"] = means
        if (sentences.isNotEmpty()) wordMap["sentences"] = sentences
        return ConvertUtil.objectToJson(wordMap)!!
    }
}

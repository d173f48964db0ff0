/*
 * Read-only queries on the bundled word library. They find entries by word or prefix, then load
 * one entry and its meanings, symbols and sentences by the entry's id.
 */
package com.dordeza.tuwa.data.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.dordeza.tuwa.data.room.entity.STWordMeanRelation
import com.dordeza.tuwa.data.room.entity.STWordMeanSentenceRelation
import com.dordeza.tuwa.data.room.entity.STWordRepo
import com.dordeza.tuwa.data.room.entity.STWordSymbolRelation

@Dao
interface STWordRepoDao {
    /**
     * The match is exact on either column, so an input equal to a shared prefix returns every
     * entry that carries it. No match gives an empty list.
     */
    @Query("SELECT * FROM STWordRepo WHERE word = :word OR prefix = :word")
    fun queryWordList(word: String): List<STWordRepo>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM STWordRepo WHERE id = :wordId")
    fun queryWord(wordId: Int): STWordRepo?

    @Query("SELECT * FROM STWordMeanRelation WHERE wordId = :wordId")
    fun queryWordMean(wordId: Int): List<STWordMeanRelation>

    /**
     * Returns an empty list for a word with no symbols.
     */
    @Query("SELECT * FROM STWordSymbolRelation WHERE wordId = :wordId")
    fun queryWordSymbol(wordId: Int): List<STWordSymbolRelation>

    @Query("SELECT * FROM STWordMeanSentenceRelation WHERE wordId = :wordId")
    fun queryWordSentence(wordId: Int): List<STWordMeanSentenceRelation>
}

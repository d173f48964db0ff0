/*
 * Each row holds one example sentence, tied to a word by wordId and to one of its meanings by
 * meanId.
 */
package com.dordeza.tuwa.data.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * All eight columns are NOT NULL, matching what validation expects.
 */
@Entity
data class STWordMeanSentenceRelation(
    @PrimaryKey
    @NonNull
    val id: Int,
    @NonNull
    var wordId: Int,
    @NonNull
    var meanId: Int,
    @NonNull
    var enContent: String,
    @NonNull
    var chContent: String,
    @NonNull
    var enSoundUrl: String,
    @NonNull
    var chSoundUrl: String,
    @NonNull
    var showStatus: Int
) : Serializable

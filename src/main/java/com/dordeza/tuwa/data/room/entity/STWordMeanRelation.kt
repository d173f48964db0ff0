/*
 * This entity maps one meaning of a word. Its wordId links the meaning to STWordRepo.id, and
 * queryWordMean loads these rows by that id.
 */
package com.dordeza.tuwa.data.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class STWordMeanRelation(
    @PrimaryKey
    @NonNull
    val id: Int,
    @NonNull
    var wordId: Int,
    @NonNull
    var property: String,
    @NonNull
    var mean: String,
    @NonNull
    var soundUrl: String,
    @NonNull
    var showStatus: Int
) : Serializable

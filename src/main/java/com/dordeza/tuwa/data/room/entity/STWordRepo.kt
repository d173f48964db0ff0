/*
 * Each row is one word entry, found by its word or prefix and keyed by id, which the relation
 * tables reference.
 */
package com.dordeza.tuwa.data.room.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class STWordRepo(
    @PrimaryKey
    @NonNull
    val id: Int,
    @NonNull
    var type: Int,
    @NonNull
    var word: String,
    @NonNull
    var prefix: String,
    @NonNull
    var showStatus: Int
) : Serializable

package com.selvabex.saas.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Série · favoritos. */
@Entity(tableName = "series")
data class SeriesEntity(
    @PrimaryKey val id: String,
    val title: String? = null,
    val icon: String? = null,
    val categoryId: String? = null,
    val iconBig: String? = null,
    val backdrop: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val cast: String? = null,
    val rating: String? = null,
    val director: String? = null,
    val releaseDate: String? = null,
    val viewOrder: String? = null,
    val favorite: Int = 0,
    val addedDate: String? = null,
)

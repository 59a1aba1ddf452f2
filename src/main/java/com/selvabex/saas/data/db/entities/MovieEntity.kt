/*
 * Holds one movie record as plain values, with id as the only required field, text fields
 * defaulting to null and favorite defaulting to zero.
 */
package com.selvabex.saas.data.db.entities

data class MovieEntity(
    val id: String,
    val displayName: String? = null,
    val categoryId: String? = null,
    val streamIcon: String? = null,
    val backdrop: String? = null,
    val viewOrder: String? = null,
    val plot: String? = null,
    val rating: String? = null,
    val genre: String? = null,
    val cast: String? = null,
    val year: String? = null,
    val streamUrl: String? = null,
    val favorite: Int = 0,
    val addedDate: String? = null,
    val containerExtension: String? = null,
)

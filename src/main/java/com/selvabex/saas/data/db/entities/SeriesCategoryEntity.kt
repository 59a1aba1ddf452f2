/*
 * Holds one series category record, with the same fields and defaults as the movie category type.
 */
package com.selvabex.saas.data.db.entities

data class SeriesCategoryEntity(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val isLocked: Int = 0,
    val streamCount: Int = 0,
    val order: String? = null,
    val parentId: String? = null,
)

/*
 * Holds one movie category record, where only id is required and every other field defaults to
 * null or zero.
 */
package com.selvabex.saas.data.db.entities

data class MovieCategoryEntity(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val isLocked: Int = 0,
    val streamCount: Int = 0,
    val order: String? = null,
    val parentId: String? = null,
)

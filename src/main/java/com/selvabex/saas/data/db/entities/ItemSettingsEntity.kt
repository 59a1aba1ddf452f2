/*
 * Stores ordering plus favorite and locked flags per item, with the flags kept as Int values.
 */
package com.selvabex.saas.data.db.entities

data class ItemSettingsEntity(
    val id: Long = 0,
    val entityId: String?,
    val origin: String?,
    val itemOrder: Int = 0,
    val isFavorite: Int = 0,
    val isLocked: Int = 0
)

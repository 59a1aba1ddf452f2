/*
 * Describes one live channel whose only required field is streamId; tvArchive, hasEpg, isFavorite
 * and isLocked are Int flags defaulting to 0.
 */
package com.selvabex.saas.data.db.entities

data class LiveChannelEntity(
    val streamId: Long,
    val id: Long? = null,
    val displayName: String? = null,
    val categoryId: Long? = null,
    val streamIcon: String? = null,
    val viewOrder: Int? = null,
    val tvArchive: Int = 0,
    val hasEpg: Int = 0,
    val streamUrl: String? = null,
    val isFavorite: Int = 0,
    val isLocked: Int = 0
)

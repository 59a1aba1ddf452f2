package com.selvabex.saas.data.db.entities

import androidx.room.Entity

/** Progresso de visualização por item. */
@Entity(tableName = "watch_history", primaryKeys = ["entityId", "origin"])
data class WatchHistoryEntity(
    val entityId: String,        // id do item
    val origin: String,          // origem do item
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val updatedAt: Long = 0,
)

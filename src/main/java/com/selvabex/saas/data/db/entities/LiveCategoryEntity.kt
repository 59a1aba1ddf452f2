/*
 * Describes one live category whose only required field is its String id; channelCount and
 * isLocked default to 0.
 */
package com.selvabex.saas.data.db.entities

data class LiveCategoryEntity(
    val id: String,
    val name: String? = null,
    val type: Int? = null,
    val icon: String? = null,
    val viewOrder: String? = null,
    val channelCount: Int = 0,
    val isLocked: Int = 0,
    val parent: Int? = null
)

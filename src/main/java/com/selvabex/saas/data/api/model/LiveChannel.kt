/*
 * Maps one live channel entry from JSON, letting differently named keys land on the same Kotlin
 * fields with fixed defaults.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply when no listed key is present: an id of 0, an empty name or category, and an
 * order of 0. categoryId stays a String even when it comes from "catid". The tvArchive and hasEpg
 * values are Ints, not Booleans.
 */
data class LiveChannel(
    @SerializedName(value = "stream_id",      alternate = ["id"])                          val id: Long = 0,
    // the channel name is accepted under several keys
    @SerializedName(value = "stream_name",    alternate = ["stream_display_name", "name", "title"]) val name: String = "",
    @SerializedName(value = "stream_pkg_id",  alternate = ["category_id", "catid"])        val categoryId: String = "",
    @SerializedName(value = "stream_icon",    alternate = ["icon"])                        val icon: String? = null,
    @SerializedName(value = "stream_order",   alternate = ["num", "view_order"])           val order: Int = 0,
    @SerializedName(value = "stream_url",     alternate = ["url"])                         val url: String? = null,
    // fields below default to 0 when absent
    @SerializedName("tv_archive")                                                          val tvArchive: Int = 0,
    @SerializedName("has_epg")                                                             val hasEpg: Int = 0,
)

/*
 * Gson maps one season object onto this class by its SerializedName keys.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only seasonNumber has a non-null default, 0; name, cover and overview stay null when their keys
 * are missing.
 */
data class XtreamSeasonDto(
    @SerializedName("season_number") val seasonNumber: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("overview") val overview: String? = null,
)

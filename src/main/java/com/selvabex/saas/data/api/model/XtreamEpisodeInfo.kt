/*
 * Holds the nested info object of an episode, which reaches it through XtreamEpisodeDto.info.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key reads as null.
 */
data class XtreamEpisodeInfo(
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("movie_image") val movieImage: String? = null,
)

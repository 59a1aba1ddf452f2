package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields may be null; duration stays a String and is not parsed here.
 */
data class XtreamEpisodeInfo(
    @b_2("plot") val plot: String? = null,
    @b_2("duration") val duration: String? = null,
    @b_2("movie_image") val movieImage: String? = null,
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default. Duration comes in two forms: whole seconds as Int
 * and a separate free-form string.
 */
data class XtreamVodInfo(
    @b_2("movie_image") val image: String? = null,
    @b_2("backdrop_path") val backdropPath: List<String>? = null,
    @b_2("plot") val plot: String? = null,
    @b_2("cast") val cast: String? = null,
    @b_2("director") val director: String? = null,
    @b_2("genre") val genre: String? = null,
    @b_2("releasedate") val releaseDate: String? = null,
    @b_2("rating") val rating: String? = null,
    @b_2("duration_secs") val durationSecs: Int? = null,
    @b_2("duration") val duration: String? = null
)

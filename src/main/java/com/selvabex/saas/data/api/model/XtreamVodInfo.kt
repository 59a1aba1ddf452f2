/*
 * Carries the descriptive details of one VOD title as decoded by Gson, and since every field is
 * nullable, any absent key simply stays null.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Duration comes in two forms, as whole seconds in durationSecs and as the server's own text in
 * duration, and either one may be missing.
 */
data class XtreamVodInfo(
    @SerializedName("movie_image") val image: String? = null,
    @SerializedName("backdrop_path") val backdropPath: List<String>? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("releasedate") val releaseDate: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("duration_secs") val durationSecs: Int? = null,
    @SerializedName("duration") val duration: String? = null
)

/*
 * Wraps a VOD info reply made of its info and movie_data objects, each null when the JSON lacks
 * it.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamVodInfoResponse(
    @SerializedName("info") val info: XtreamVodInfo? = null,
    @SerializedName("movie_data") val movieData: XtreamVodMovieData? = null
)

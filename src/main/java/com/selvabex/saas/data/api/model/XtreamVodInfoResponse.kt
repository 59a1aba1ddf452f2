package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both parts default to null, so either may be absent on its own.
 */
data class XtreamVodInfoResponse(
    @b_2("info") val info: XtreamVodInfo? = null,
    @b_2("movie_data") val movieData: XtreamVodMovieData? = null
)

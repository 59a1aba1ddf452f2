/*
 * Gson fills this class from one episode object by matching each SerializedName key to a property,
 * and turns the nested info object into XtreamEpisodeInfo.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its declared default.
 */
data class XtreamEpisodeDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("episode_num") val episodeNum: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("container_extension") val containerExtension: String? = null,
    @SerializedName("info") val info: XtreamEpisodeInfo? = null,
    @SerializedName("season") val season: Int = 0,
)

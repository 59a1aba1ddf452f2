package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a missing id or number becomes "" or 0, never null.
 */
data class XtreamEpisodeDto(
    @b_2("id") val id: String = "",
    @b_2("episode_num") val episodeNum: Int = 0,
    @b_2("title") val title: String = "",
    @b_2("container_extension") val containerExtension: String? = null,
    @b_2("info") val info: XtreamEpisodeInfo? = null,
    @b_2("season") val season: Int = 0,
)

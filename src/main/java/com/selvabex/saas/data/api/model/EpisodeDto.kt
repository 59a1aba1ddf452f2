/*
 * Maps one episode entry from JSON, accepting several key spellings for each field.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the main name or any alternate; if one object carries both "season_num" and
 * "season", the later key wins. The season stays a String while the episode number is an Int.
 */
data class EpisodeDto(
    @SerializedName(value = "season_num", alternate = ["season"])
    val seasonNum: String = "",
    @SerializedName(value = "episode_num", alternate = ["episode"])
    val episodeNum: Int = 0,
    @SerializedName(value = "episode_name", alternate = ["title", "name"])
    val episodeName: String = "",
    @SerializedName(value = "stream_url", alternate = ["url"])
    val streamUrl: String? = null,
    @SerializedName(value = "stream_icon", alternate = ["icon", "movie_image"])
    val streamIcon: String? = null,
)

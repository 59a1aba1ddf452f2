package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** get_series_info: the seasons, the series' info and its episodes by season number. */
data class XtreamSeriesInfoResponse(
    @SerializedName("seasons") val seasons: List<XtreamSeasonDto> = emptyList(),
    @SerializedName("info") val info: XtreamSeriesDto? = null,
    @SerializedName("episodes") val episodes: Map<String, List<XtreamEpisodeDto>> = emptyMap(),
)

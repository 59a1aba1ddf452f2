package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing seasonNumber becomes 0; name, cover and overview may be null.
 */
data class XtreamSeasonDto(
    @b_2("season_number") val seasonNumber: Int = 0,
    @b_2("name") val name: String? = null,
    @b_2("cover") val cover: String? = null,
    @b_2("overview") val overview: String? = null,
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** A get_series item, and the info part of get_series_info. */
data class XtreamSeriesDto(
    @SerializedName("series_id") val seriesId: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("releaseDate", alternate = ["release_date"]) val releaseDate: String? = null,
)

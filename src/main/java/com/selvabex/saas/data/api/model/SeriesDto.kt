package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** A panel series (series_list, series_latest, search_series). */
data class SeriesDto(
    @SerializedName("id", alternate = ["series_id"]) val id: String = "",
    @SerializedName("title", alternate = ["name"]) val title: String = "",
    @SerializedName("icon", alternate = ["cover", "stream_icon"]) val icon: String? = null,
    @SerializedName("catid", alternate = ["category_id"]) val categoryId: String = "",
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("release_date", alternate = ["releaseDate", "releasedate"]) val releaseDate: String? = null,
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * DTO for a movie's stream and metadata details (plot, cast, director, etc.).
 */
data class MovieInfoDto(
    @SerializedName(value = "id", alternate = ["stream_id"]) val id: String = "",
    @SerializedName(value = "stream_display_name", alternate = ["title", "name"]) val displayName: String = "",
    @SerializedName(value = "category_id", alternate = ["catid"]) val categoryId: Int = 0,
    @SerializedName(value = "stream_icon", alternate = ["icon"]) val icon: String? = null,
    @SerializedName(value = "stream_url", alternate = ["url"]) val streamUrl: String? = null,
    @SerializedName(value = "movie_image", alternate = ["icon_big", "backdrop"]) val image: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("cast") val cast: String? = null,
    @SerializedName("director") val director: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("bitrate") val bitrate: Int? = null,
    @SerializedName("rate") val rate: String? = null,
    @SerializedName("rating") val rating: String? = null,
)

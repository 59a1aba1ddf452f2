/*
 * Maps one movie entry from a listing response through Gson; the alternate key names let payloads
 * with differing field names fill the same object, and keys not present keep the declared
 * defaults.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class MovieDto(
    @SerializedName("id", alternate = ["stream_id", "num"])    val id: String = "",
    @SerializedName("title", alternate = ["name", "stream_display_name"])    val title: String = "",
    @SerializedName("catid", alternate = ["category_id"])    val categoryId: String = "",
    @SerializedName("icon", alternate = ["stream_icon", "movie_image"])    val icon: String? = null,
    @SerializedName("icon_big", alternate = ["backdrop", "backdrop_path"])    val iconBig: String? = null,
    @SerializedName("genre") val genre: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("view_order") val viewOrder: Int = 0,
    @SerializedName("stream_url", alternate = ["url"])          val streamUrl: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("added", alternate = ["date_added", "added_date"]) val added: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
)

/*
 * Holds the stream identity of one VOD title from movie_data, where streamId defaults to 0 and
 * name to an empty string, while the other fields stay null.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamVodMovieData(
    @SerializedName("stream_id") val streamId: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("added") val added: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * streamId defaults to 0 and name to empty, so absent values look like real ones.
 */
data class XtreamVodMovieData(
    @b_2("stream_id") val streamId: Long = 0,
    @b_2("name") val name: String = "",
    @b_2("added") val added: String? = null,
    @b_2("category_id") val categoryId: String? = null,
    @b_2("container_extension") val containerExtension: String? = null
)

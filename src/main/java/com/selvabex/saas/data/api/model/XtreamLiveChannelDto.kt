/*
 * Gson maps one live channel object onto this class and keeps categoryId as a nullable String, the
 * same type as XtreamLiveCategoryDto.id.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A missing numeric key keeps 0 and a missing optional text key stays null; streamId is a Long.
 */
data class XtreamLiveChannelDto(
    @SerializedName("num") val num: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("stream_type") val streamType: String? = null,
    @SerializedName("stream_id") val streamId: Long = 0,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    @SerializedName("epg_channel_id") val epgChannelId: String? = null,
    @SerializedName("added") val added: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("tv_archive") val tvArchive: Int = 0,
    @SerializedName("direct_source") val directSource: String? = null,
)

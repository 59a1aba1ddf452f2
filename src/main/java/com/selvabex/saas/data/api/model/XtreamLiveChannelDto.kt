package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * streamId is a Long while num is an Int; tvArchive defaults to 0, and missing optional text stays
 * null.
 */
data class XtreamLiveChannelDto(
    @b_2("num") val num: Int = 0,
    @b_2("name") val name: String = "",
    @b_2("stream_type") val streamType: String? = null,
    @b_2("stream_id") val streamId: Long = 0,
    @b_2("stream_icon") val streamIcon: String? = null,
    @b_2("epg_channel_id") val epgChannelId: String? = null,
    @b_2("added") val added: String? = null,
    @b_2("category_id") val categoryId: String? = null,
    @b_2("tv_archive") val tvArchive: Int = 0,
    @b_2("direct_source") val directSource: String? = null,
)

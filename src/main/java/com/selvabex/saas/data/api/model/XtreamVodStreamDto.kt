package com.selvabex.saas.data.api.model

/**
 * All properties have defaults, so an instance needs no arguments; only num, name and streamId can
 * never be null.
 */
data class XtreamVodStreamDto(
    @J3.b_2("num") val num: Int = 0,
    @J3.b_2("name") val name: String = "",
    @J3.b_2("stream_type") val streamType: String? = null,
    @J3.b_2("stream_id") val streamId: Long = 0,
    @J3.b_2("stream_icon") val streamIcon: String? = null,
    @J3.b_2("rating") val rating: String? = null,
    @J3.b_2("rating_5based") val rating5: Double? = null,
    @J3.b_2("added") val added: String? = null,
    @J3.b_2("category_id") val categoryId: String? = null,
    @J3.b_2("container_extension") val containerExtension: String? = null,
    @J3.b_2("direct_source") val directSource: String? = null
)

/*
 * Gson maps one live category object onto this class by its SerializedName keys.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * The id is held as a String, the same type as XtreamLiveChannelDto.categoryId.
 */
data class XtreamLiveCategoryDto(
    @SerializedName("category_id") val id: String = "",
    @SerializedName("category_name") val name: String = "",
    @SerializedName("parent_id") val parentId: Int = 0,
)

/*
 * Gson maps one series category object onto this class, with the same keys and defaults as
 * XtreamLiveCategoryDto.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * When parent_id is missing, parentId keeps its default of 0.
 */
data class XtreamSeriesCategoryDto(
    @SerializedName("category_id") val id: String = "",
    @SerializedName("category_name") val name: String = "",
    @SerializedName("parent_id") val parentId: Int = 0,
)

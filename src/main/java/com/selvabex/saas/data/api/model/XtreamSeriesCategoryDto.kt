package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields as XtreamLiveCategoryDto; a missing id or name becomes "", never null.
 */
data class XtreamSeriesCategoryDto(
    @b_2("category_id") val id: String = "",
    @b_2("category_name") val name: String = "",
    @b_2("parent_id") val parentId: Int = 0,
)

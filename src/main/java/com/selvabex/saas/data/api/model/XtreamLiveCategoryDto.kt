package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing parentId reads as 0, the same as an explicit 0.
 */
data class XtreamLiveCategoryDto(
    @b_2("category_id") val id: String = "",
    @b_2("category_name") val name: String = "",
    @b_2("parent_id") val parentId: Int = 0,
)

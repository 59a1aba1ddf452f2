package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Missing id or name become empty strings and parentId becomes 0, so none of them is null.
 */
data class XtreamVodCategoryDto(
    @b_2("category_id") val id: String = "",
    @b_2("category_name") val name: String = "",
    @b_2("parent_id") val parentId: Int = 0
)

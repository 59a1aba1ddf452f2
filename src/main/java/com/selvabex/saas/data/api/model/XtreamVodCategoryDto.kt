/*
 * Maps one VOD category entry from the API JSON, with missing keys falling back to empty strings
 * and parent id 0.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamVodCategoryDto(
    @SerializedName("category_id") val id: String = "",
    @SerializedName("category_name") val name: String = "",
    @SerializedName("parent_id") val parentId: Int = 0
)

/*
 * Holds one series category as Gson reads it, accepting several key spellings per field and
 * carrying its nested sub-categories.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from whichever listed key appears, the last one read winning if several
 * do; absent keys keep these defaults.
 */
data class SeriesCategoryDto(
    @SerializedName(value = "category_id", alternate = ["cat_id", "id"]) val id: String = "",
    @SerializedName(value = "category_name", alternate = ["cat_name", "name", "title"]) val name: String = "",
    @SerializedName(value = "category_icon", alternate = ["cat_icon", "icon"]) val icon: String? = null,
    @SerializedName(value = "cat_order", alternate = ["cat_view_order", "view_order"]) val viewOrder: String? = null,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("stream_count") val streamCount: Int? = null,
    @SerializedName("sub_cats") val subCats: List<SeriesSubCategoryDto> = emptyList(),
)

/*
 * Maps a movie category from JSON through Gson, with its nested sub-categories; fields absent from
 * the payload keep the defaults declared here.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class MovieCategoryDto(
    @SerializedName("category_id", alternate = ["cat_id", "id"])    val id: String = "",
    @SerializedName("category_name", alternate = ["cat_name", "name", "title"])    val name: String = "",
    @SerializedName("category_icon", alternate = ["cat_icon", "icon"])    val icon: String? = null,
    @SerializedName("cat_order", alternate = ["cat_view_order", "view_order"]) val viewOrder: String? = null,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("stream_count") val streamCount: Int? = null,
    @SerializedName("sub_cats") val subCats: List<MovieSubCategoryDto> = emptyList()
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** A series sub-category, as MovieSubCategoryDto. */
data class SeriesSubCategoryDto(
    @SerializedName(value = "sub_id", alternate = ["cat_id", "id"]) val id: String = "",
    @SerializedName(value = "sub_name", alternate = ["cat_name", "name"]) val name: String = "",
    @SerializedName(value = "sub_icon", alternate = ["cat_icon", "icon"]) val icon: String? = null,
    @SerializedName(value = "sub_view_order", alternate = ["cat_view_order", "view_order"]) val viewOrder: String? = null,
)

/*
 * Maps one live category record from JSON through Gson, with its channels nested inside; each
 * field reads its primary key or any listed alternate, and absent keys keep the declared defaults.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class LivePackage(
    @SerializedName("category_id", alternate = ["pkg_id", "cat_id", "id"])        val id:       String = "",
    @SerializedName("category_name", alternate = ["pkg_name", "cat_name", "name", "title"]) val name:     String = "",
    @SerializedName("category_type", alternate = ["pkg_type"])        val type:     Int    = 0,
    @SerializedName("category_icon", alternate = ["pkg_icon", "cat_icon", "icon"])        val icon:     String? = null,
    @SerializedName("cat_order", alternate = ["pkg_order", "view_order"])        val order:    String? = null,
    @SerializedName("parent_id", alternate = ["pkg_parent"])        val parent:   Int    = 0,
    @SerializedName("pkg_channels", alternate = ["channels", "streams"]) val channels: List<LiveChannel> = emptyList()
)

package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** One programme: the title is Base64, the times are Unix seconds. */
data class XtreamEpgEntryDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("start_timestamp") val startTimestamp: Long? = null,
    @SerializedName("stop_timestamp") val stopTimestamp: Long? = null,
)

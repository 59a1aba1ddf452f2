package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** get_short_epg / get_simple_data_table. */
data class XtreamEpgResponse(
    @SerializedName("epg_listings") val listings: List<XtreamEpgEntryDto> = emptyList(),
)

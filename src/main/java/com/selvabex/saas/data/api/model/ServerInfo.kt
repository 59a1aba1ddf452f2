package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** Where the streams are served: the panel's server_info (through [ServerInfoDeserializer]) and Xtream's. */
data class ServerInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("port") val port: String? = null,
)

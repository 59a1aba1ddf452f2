package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

/** player_api.php without an action: the account (auth 1 when the credentials are good) and the server. */
data class XtreamAuthResponse(
    @SerializedName("user_info") val userInfo: XtreamUserInfo? = null,
    @SerializedName("server_info") val serverInfo: ServerInfo? = null,
)

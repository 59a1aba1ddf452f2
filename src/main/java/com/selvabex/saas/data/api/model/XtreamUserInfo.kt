package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName as b_2

data class XtreamUserInfo(
    @b_2("username") val username: String? = null,
    @b_2("password") val password: String? = null,
    @b_2("auth") val auth: Int = 0,
    @b_2("status") val status: String? = null,
    @b_2("exp_date") val expDate: String? = null,
    @b_2("is_trial") val isTrial: String? = null,
    @b_2("active_cons") val activeCons: String? = null,
    @b_2("created_at") val createdAt: String? = null,
    @b_2("max_connections") val maxConnections: String? = null,
    @b_2("allowed_output_formats") val allowedOutputs: List<String>? = null
) {
    /**
     * Only an auth value of exactly 1 counts as authorized; the default 0 and every other value
     * read as not authorized.
     */
    val isAuthorized: Boolean get() = auth == 1
}

/*
 * Holds the user-info block of the API reply as mapped by Gson through its SerializedName keys, so
 * a key missing from the JSON leaves the Kotlin default in place: null for the text fields and the
 * list, and 0 for auth.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.SerializedName

data class XtreamUserInfo(
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("auth") val auth: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("is_trial") val isTrial: String? = null,
    @SerializedName("active_cons") val activeCons: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("max_connections") val maxConnections: String? = null,
    @SerializedName("allowed_output_formats") val allowedOutputs: List<String>? = null
) {
    /**
     * Only the exact value 1 counts as authorized, so the default 0 or any other number gives
     * false.
     */
    val isAuthorized: Boolean get() = auth == 1
}

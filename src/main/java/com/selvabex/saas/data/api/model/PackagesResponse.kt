/*
 * Gson builds this type through PackagesDeserializer rather than reflective field mapping;
 * packages defaults empty.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(PackagesDeserializer::class)
data class PackagesResponse(
    @SerializedName("packages") val packages: List<LivePackage> = emptyList(),
)

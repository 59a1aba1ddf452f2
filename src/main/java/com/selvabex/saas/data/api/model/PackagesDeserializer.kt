/*
 * Turns the packages reply into a PackagesResponse, accepting either a bare JSON array or an
 * object whose packages field is an array.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** The packages reply as {"packages": [...]} or as the bare array of packages. */
class PackagesDeserializer : JsonDeserializer<PackagesResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PackagesResponse {
        val array = when {
            json.isJsonArray -> json
            // An object with no packages field, or a non-array one, gives null here and so the
            // default PackagesResponse().
            json.isJsonObject -> json.asJsonObject.get("packages")?.takeIf { it.isJsonArray }
            else -> null
        } ?: return PackagesResponse()
        // The TypeToken keeps the element type, so Gson builds each entry as a LivePackage.
        return PackagesResponse(context.deserialize(array, object : TypeToken<List<LivePackage>>() {}.type))
    }
}

package com.selvabex.saas.data.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** "osd" as text: a string or number as it is, an object or array as its JSON. */
class OsdDeserializer : JsonDeserializer<String?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String? = when {
        json.isJsonNull -> null
        json.isJsonPrimitive -> json.asString
        else -> json.toString()
    }
}

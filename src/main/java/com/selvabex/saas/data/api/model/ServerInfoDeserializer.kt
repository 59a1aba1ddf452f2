package com.selvabex.saas.data.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.net.URI

/** server_info as an object {url, port} (port a number or a string), or as one string "host[:port]" or a URL. */
class ServerInfoDeserializer : JsonDeserializer<ServerInfo?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ServerInfo? = when {
        json.isJsonObject -> json.asJsonObject.let { o ->
            ServerInfo(o.get("url")?.takeIf { it.isJsonPrimitive }?.asString, o.get("port")?.takeIf { it.isJsonPrimitive }?.asString)
        }
        json.isJsonPrimitive -> json.asString.trim().let { s ->
            val uri = runCatching { URI(if ("://" in s) s else "http://$s") }.getOrNull()
            ServerInfo(uri?.host ?: s, uri?.port?.takeIf { it > 0 }?.toString())
        }
        else -> null
    }
}

/*
 * Describes the body of an activation reply for Gson to fill in: a numeric status, messages, login
 * details, host, token, server info and connection counts. Every constructor argument has a
 * default, so keys missing from the JSON come out as null or 0. The "osd" and "server_info" values
 * are handed to their own adapters rather than the default mapping.
 */
package com.selvabex.saas.data.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * isSuccess is a getter with no backing field, so Gson neither reads nor writes it. With no status
 * key, status stays 0 and isSuccess is false. A reply with status 100 or 101 gives true, while 102
 * gives false.
 */
data class ActivationResponse(
    @SerializedName("status")           val status: Int = 0,
    @SerializedName("message")          val message: String? = null,
    // "osd" is read through a custom adapter
    @SerializedName("osd")
    @JsonAdapter(OsdDeserializer::class)
    val osd: String? = null,
    @SerializedName("osd_msg")          val osdMsg: String? = null,
    @SerializedName("osd_msg_global")   val osdMsgGlobal: String? = null,
    @SerializedName("expire")           val expire: String? = null,
    @SerializedName("user_agent")       val userAgent: String? = null,
    @SerializedName("code_id")          val codeId: String? = null,
    @SerializedName("username")         val username: String? = null,
    @SerializedName("password")         val password: String? = null,
    @SerializedName("host")             val host: String? = null,
    @SerializedName("player_api")       val playerApi: String? = null,
    @SerializedName("token")            val token: String? = null,
    // "server_info" is read through a custom adapter
    @SerializedName("server_info")
    @JsonAdapter(ServerInfoDeserializer::class)
    val serverInfo: ServerInfo? = null,
    @SerializedName("timezone")         val timezone: String? = null,
    @SerializedName("code")             val code: String? = null,
    @SerializedName("max_connections")  val maxConnections: Int = 0,
    @SerializedName("active_connections") val activeConnections: Int = 0,
) {
    // Statuses 100 and 101 both count as success
    val isSuccess: Boolean get() = status == 100 || status == 101
}

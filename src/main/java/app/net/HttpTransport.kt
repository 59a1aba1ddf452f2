package app.net

import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import security.KeyHolder

/**
 * The app's HTTP transport: a Call.Factory over the shared OkHttpClient (the players load streams through it),
 * and [post] for one panel message. The message goes and comes back encoded with [KeyHolder].
 */
class HttpTransport(private val client: OkHttpClient) : Call.Factory by client {

    class Reply(val code: Int, val body: String?)

    /** A reply other than 2xx fails with "HTTP <code>". */
    fun post(url: String, json: String): Reply {
        val request = Request.Builder().url(url).post(KeyHolder.encode(json).toRequestBody("text/plain".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return Reply(response.code, response.body?.string()?.let { if (it.isBlank()) it else KeyHolder.decode(it) })
        }
    }
}

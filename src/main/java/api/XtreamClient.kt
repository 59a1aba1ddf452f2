/*
 * Calls a panel's player_api.php endpoint through one Retrofit service and builds base and stream
 * URLs. Each suspend wrapper turns a server root into the endpoint URL with playerApiUrl, switches
 * to the io dispatcher and wraps the service call in runCatching, so network and parsing failures
 * come back as a failed Result. The instance URL builders forward to the companion, which holds
 * the string logic.
 */
package api

import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The JSON converter's Gson is lenient, so replies that are not strict JSON can still be parsed.
 */
@Suppress("unused")
class XtreamClient(client: OkHttpClient, private val io: CoroutineDispatcher) {

    // Every request passes a full URL, so the base URL is only a placeholder.
    val service: XtreamApi = Retrofit
        .Builder()
        .baseUrl("http://placeholder.invalid/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .build()
        .create(XtreamApi::class.java)

    /**
     * The trailing slash is trimmed first, so "h" and "h/" both give "h/player_api.php".
     */
    fun playerApiUrl(baseUrl: String) = baseUrl.trimEnd('/') + "/player_api.php"

    /**
     * Only this wrapper takes the action from its caller; the others fix it, e.g. getLiveStreams
     * always sends get_live_streams.
     */
    @JvmName("getLiveCategories") suspend fun getLiveCategories(server: String,username: String,password: String,action: String) = withContext(io) {
        // Network and parsing exceptions are returned as a failed Result instead of being thrown
        // to the caller.
        runCatching { service.fetchLiveCategories(playerApiUrl(server),username,password,action) }
    }

    /**
     * A null categoryId is passed through to the service unchanged.
     */
    @JvmName("getLiveStreams") suspend fun getLiveStreams(server: String,username: String,password: String,categoryId: String?) = withContext(io) {
        runCatching { service.fetchLiveChannels(playerApiUrl(server),username,password,categoryId,"get_live_streams") }
    }

    @JvmName("getVodCategories") suspend fun getVodCategories(server: String,username: String,password: String) = withContext(io) {
        runCatching { service.fetchVodCategories(playerApiUrl(server),username,password,"get_vod_categories") }
    }

    @JvmName("getVodStreams") suspend fun getVodStreams(server: String,username: String,password: String,categoryId: String?) = withContext(io) {
        runCatching { service.fetchVodStreams(playerApiUrl(server),username,password,categoryId,"get_vod_streams") }
    }

    @JvmName("getSeriesCategories") suspend fun getSeriesCategories(server: String,username: String,password: String) = withContext(io) {
        runCatching { service.fetchSeriesCategories(playerApiUrl(server),username,password,"get_series_categories") }
    }

    @JvmName("getSeriesList") suspend fun getSeriesList(server: String,username: String,password: String,categoryId: String?) = withContext(io) {
        runCatching { service.fetchSeries(playerApiUrl(server),username,password,categoryId,"get_series") }
    }

    /**
     * baseUrl still goes through playerApiUrl, so it must be the server root: passing
     * h/player_api.php would give h/player_api.php/player_api.php.
     */
    @JvmName("getEpgData") suspend fun getEpgData(baseUrl: String,username: String,password: String,streamId: String) = withContext(io) {
        runCatching { service.fetchEpg(playerApiUrl(baseUrl),username,password,streamId,"get_simple_data_table") }
    }

    /**
     * Same request shape as getEpgData, with the action get_short_epg instead of
     * get_simple_data_table.
     */
    @JvmName("getShortEpg") suspend fun getShortEpg(baseUrl: String,username: String,password: String,streamId: String) = withContext(io) {
        runCatching { service.fetchEpgDetails(playerApiUrl(baseUrl),username,password,streamId,"get_short_epg") }
    }

    @JvmName("getSeriesInfo") suspend fun getSeriesInfo(server: String, username: String, password: String) = withContext(io) {
        runCatching { service.fetchSeriesInfo(playerApiUrl(server),username,password,null,"get_series_info") }
    }

    @JvmName("getVodInfo") suspend fun getVodInfo(server: String,username: String,password: String,vodId: String) = withContext(io) {
        runCatching { service.fetchVodInfo(playerApiUrl(server),username,password,vodId,"get_vod_info") }
    }

    /**
     * Uses the same authenticate call that AuthenticateRequest makes, but here on io and with the
     * URL made from a ready server root.
     */
    @JvmName("getAccountInfo") suspend fun getAccountInfo(server: String,username: String,password: String) = withContext(io) {
        runCatching { service.authenticate(playerApiUrl(server),username,password) }
    }

    // The URL builders below, reached through an instance as the callers do.
    fun buildBaseUrl(host: String, port: String) = Companion.buildBaseUrl(host, port)
    fun liveStreamUrl(base: String, username: String, password: String, streamId: Long) = Companion.liveStreamUrl(base, username, password, streamId)
    fun movieStreamUrl(streamId: Long, base: String, username: String, password: String, extension: String?) =
        Companion.movieStreamUrl(streamId, base, username, password, extension)

    companion object {

        fun liveStreamUrl(
            base: String, username: String, password: String, streamId: Long,
        ): String = buildString {
            append(base.trimEnd('/'))
            append("/live/")
            append(username)
            append('/')
            append(password)
            append('/')
            append(streamId)
            append(".ts")
        }

        /**
         * Here streamId comes first, unlike in liveStreamUrl.
         */
        fun movieStreamUrl(
            streamId: Long, base: String, username: String, password: String, extension: String?,
        ): String = buildString {
            append(base.trimEnd('/'))
            append("/movie/")
            append(username)
            append('/')
            append(password)
            append('/')
            append(streamId)
            append('.')
            // A null extension is appended as the text null, giving 7.null; an empty one leaves
            // the URL ending in a dot.
            append(extension)
        }

        fun buildBaseUrl(host: String, port: String): String {
            // Whitespace is trimmed before trailing slashes, so " h/ " becomes h; a path after the
            // host is kept.
            val server = host.trim().trimEnd('/')
            // If the host already carries a scheme, it is returned as is and the port argument is
            // ignored.
            if (server.startsWith("http://") || server.startsWith("https://")) return server
            // The port is trimmed too, so " 443 " matches 443 in both checks below.
            val normalizedPort = port.trim()
            // Only ports 443 and 2083 select https. Any other value, including an empty one, uses
            // http.
            val scheme = if (normalizedPort == "443" || normalizedPort == "2083") "https" else "http"
            // Empty, 80 and 443 are left out of the URL. Every other port, 2083 included, is
            // appended.
            return when (normalizedPort) {
                "", "80", "443" -> "$scheme://$server"
                else -> "$scheme://$server:$normalizedPort"
            }
        }
    }
}

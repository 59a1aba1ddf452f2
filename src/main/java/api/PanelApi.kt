/*
 * Sends panel requests as JSON POSTs to one host of an ordered host chain and turns each reply
 * into a typed Result. updateHosts installs a new chain with the preferred host first, resets the
 * pointer to its head, clears ResponseCache when the chain differs and emits events, while
 * failover moves the pointer forward one host at a time. Each public fetch builds an ApiRequest,
 * either from stored settings through buildRequest or from its arguments, and posts it to
 * currentHost on the io dispatcher. The reply body goes to an ApiResponse interpreter and then to
 * JsonMapper with a per-call kind.
 */
package api

import android.util.Base64
import android.util.Log
import app.cache.ResponseCache
import app.config.ApiConfig
import app.hook.PanelHook
import app.net.HttpTransport
import app.settings.SettingsRepository
import app.util.HostNormalizer
import com.google.gson.Gson
import java.net.URI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import api.XtreamAction as RequestKind
import com.selvabex.saas.data.api.model.ActivationResponse
import com.selvabex.saas.data.api.model.LiveChannel
import com.selvabex.saas.data.api.model.MovieCategoryDto
import com.selvabex.saas.data.api.model.MovieDto
import com.selvabex.saas.data.api.model.PackagesResponse
import com.selvabex.saas.data.api.model.SeriesCategoryDto
import com.selvabex.saas.data.api.model.SeriesDto

/**
 * Panel transport: multi-host failover chain + cache invalidation when the host list changes.
 */
class PanelApi(
    private val http: HttpTransport,
    private val storage: SettingsRepository,
    @JvmField val gson: Gson,
    private val io: CoroutineDispatcher,
) {

    companion object {
        /** Uppercase hexadecimal digits. */
        @JvmField val HEX_DIGITS: CharArray = "0123456789ABCDEF".toCharArray()
    }

    /** Active host list (parsed). Defaults to [ApiConfig.SCHEME]://[ApiConfig.HOST]+[ApiConfig.PATH]. */
    @Volatile private var hosts: List<String> = listOf("${ApiConfig.SCHEME}://${ApiConfig.HOST}${ApiConfig.PATH}")

    /** Pointer to the currently active host within [hosts]. Index resets when the list refreshes. */
    @Volatile private var failoverIndex: Int = 0

    /** Has a host list been applied yet? */
    @Volatile private var hostsLoaded: Boolean = false

    var hook: PanelHook? = null

    // Event streams: host changes, failovers and cache invalidations.
    private val hostChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * The public sinks are read-only views, and with no replay a collector only sees events
     * emitted while it is subscribed.
     */
    val hostChangesSink: SharedFlow<Unit> = hostChanges.asSharedFlow()
    private val failoverEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val failoverSink: SharedFlow<Unit> = failoverEvents.asSharedFlow()
    private val cacheInvalidations = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cacheInvalidationSink: SharedFlow<Unit> = cacheInvalidations.asSharedFlow()

    /**
     * Replaces the chain and resets failover to its head, so later requests go to the first host
     * of the new list; an empty or all-blank list leaves the chain, index and flags untouched.
     */
    fun updateHosts(preferred: String, hostList: List<String>) {
        // Blank entries and duplicates are dropped.
        val newHosts = hostList.asSequence()
            .filter { it.isNotBlank() }
            .filterNot(String::isEmpty)
            .distinct()
            .toMutableList()
        // If empty List Hosts, do nothing
        if (newHosts.isEmpty()) return
        // Move the preferred (normalized) host to the front of the chain
        val preferredHost = preferred.takeIf(String::isNotEmpty)?.let { HostNormalizer.normalize(it) }.orEmpty()
        // The preferred value is normalized but the list entries are not, so it moves only on an
        // exact match; for example [x, y, z] with preferred z becomes [z, x, y].
        if (preferredHost.isNotEmpty() && preferredHost in newHosts && newHosts.first() != preferredHost) {
            newHosts.remove(preferredHost)
            newHosts.add(0, preferredHost)
        }
        // Chains are compared as joined strings, so a reordering alone counts as a change.
        val newChain = newHosts.joinToString("|")
        val oldChain = hosts.joinToString("|")
        val changed = hosts.isNotEmpty() && newChain != oldChain
        // Remember the host in use before the list is replaced
        val previous = if (hostsLoaded) currentHost() else ""
        hosts = newHosts
        failoverIndex = 0
        val current = currentHost()
        if (changed) {
            // Cached responses came from the old chain, so they are dropped before listeners hear
            // of the change.
            Log.d("PanelApi", "host list changed → invalidating caches, notifying")
            // Invalidate response cache
            ResponseCache.entries.clear()
            // tryEmit never suspends; the one-event buffer keeps it for a collector that is busy.
            hostChanges.tryEmit(Unit)
            cacheInvalidations.tryEmit(Unit)
        }
        // A failover event is emitted when the host in use differs after the reset, even for an
        // unchanged list: for chain [a, b] at index 1, reapplying [a, b] moves from b back to a
        // and emits one. The first call never emits, because previous is empty until hostsLoaded
        // is set.
        val failed = hostsLoaded && previous.isNotEmpty() && previous != current
        if (failed) failoverEvents.tryEmit(Unit)
        hostsLoaded = true
    }
    
    /**
     * Falls back to the first host if the index is out of range; the chain is never empty, because
     * the default has one entry and updateHosts refuses empty lists.
     */
    fun currentHost(): String  = hosts.getOrElse(failoverIndex) { hosts.first() }
    /**
     * Yields only the host part of the active URL, and falls back to ApiConfig.HOST when the URL
     * does not parse or has no host.
     */
    val currentHostName: String get() = runCatching { URI(currentHost()).host ?: ApiConfig.HOST }.getOrDefault(ApiConfig.HOST)

    /**
     * Advance to the next host in the chain. Returns true if there was a next host.
     * Resets to host 0 when the chain refreshes via [updateHosts].
     */
    fun failover(): Boolean {
        // Failover does not wrap around: with three hosts the index goes 0 to 1 to 2, and a third
        // call returns false until updateHosts resets it.
        if (hosts.size <= 1) return false
        if (failoverIndex < hosts.size - 1) {
            failoverIndex++
            Log.w("PanelApi", "host failover → [$failoverIndex/${hosts.size - 1}] ${currentHost()}")
            // Failover emits a host change and a failover event, but unlike updateHosts it leaves
            // ResponseCache alone.
            hostChanges.tryEmit(Unit)
            failoverEvents.tryEmit(Unit)
            return true
        } else return false
    }

    // ── Low-level send: build → serialize → POST on I/O pool → Result ─────────────
    // The decoded reply, parsed by JsonMapper's kind into the type the caller reads.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Result<String>.parsed(kind: Int): Result<T> = mapCatching { JsonMapper(this@PanelApi, kind).invoke(it) as T }

    private suspend fun postRequest(req: ApiRequest, map: (String?) -> Result<String>): Result<String> {
        // The declared ApiRequest type is passed so Gson serializes by that class.
        val json = gson.toJson(req, ApiRequest::class.java)
        return postJson(json, map)
    }
    private suspend fun postJson(json: String, map: (String?) -> Result<String>): Result<String> = withContext(io) {
        // A transport exception becomes a failed Result instead of propagating, and the
        // interpreter is not called.
        val reply = runCatching { http.post(currentHost(), json) }
            .getOrElse { return@withContext Result.failure(it) }
        // The body may be null, and the interpreter decides how a null or error body maps to
        // success or failure.
        map(reply.body)
    }

    // ── Activation ───────────────────────────────────────────────────────────────

    @JvmName("requestActive") suspend fun requestActive(device: DeviceIdentity, deviceKey: String): Result<ActivationResponse> =
        postRequest(ApiRequest.of(RequestKind.ACTIVE, deviceKey, device, ""), ApiResponse::interpretActive).parsed(2)

    // ── Credentials ──────────────────────────────────────────────────────────────

    private fun buildRequest(kind: RequestKind, device: DeviceIdentity): ApiRequest {
        // The stored title picks the request shape: in credentials mode the fixed key is sent with
        // the stored user and password, otherwise the subtitle is sent as the key with the token
        // only.
        return if (storage.title == "credentials")
            ApiRequest.of(kind, "00000000", device, storage.settingsStateRef.value.token).copy(user = storage.coverUrl, pass = storage.settingsStateRef.value.password)
        else ApiRequest.of(kind, storage.subtitle, device, storage.settingsStateRef.value.token)
    }

    // ── Data fetches (credentials-backed) ────────────────────────────────────────

    suspend fun fetchPackages   (device: DeviceIdentity): Result<PackagesResponse> = postRequest(buildRequest(RequestKind.PACKAGES, device), ApiResponse::interpretPackages).parsed(1)
    /**
     * Each fetch follows the same path of request, post, interpret and parse, and differs only in
     * the request kind, the interpreter and the parse kind passed to JsonMapper.
     */
    suspend fun fetchChannels   (device: DeviceIdentity): Result<List<LiveChannel>> = postRequest(buildRequest(RequestKind.CHANNELS, device), ApiResponse::interpretChannels).parsed(3)
    suspend fun fetchMovieCategories (device: DeviceIdentity): Result<List<MovieCategoryDto>> = postRequest(buildRequest(RequestKind.MOVIES_CAT, device), ApiResponse::interpretMovieCategories ).parsed(5)
    /**
     * Only the list fetches set categoryId, and copy keeps every other field from the built
     * request.
     */
    @JvmName("fetchMoviesList") suspend fun fetchMoviesList (device: DeviceIdentity, categoryId: String): Result<List<MovieDto>> = postRequest(buildRequest(RequestKind.MOVIES_LIST, device).copy(categoryId = categoryId), ApiResponse::interpretMoviesList ).parsed(4)
    suspend fun fetchLatestMovies  (device: DeviceIdentity): Result<List<MovieDto>> = postRequest(buildRequest(RequestKind.MOVIES_LATEST, device), ApiResponse::interpretLatestMovies ).parsed(6)
    @JvmName("fetchSeriesList") suspend fun fetchSeriesList (device: DeviceIdentity , categoryId: String): Result<List<SeriesDto>> = postRequest(buildRequest(RequestKind.SERIES_LIST, device).copy(categoryId = categoryId), ApiResponse::interpretSeriesList ).parsed(0)
    suspend fun fetchSeriesCategories   (device: DeviceIdentity): Result<List<SeriesCategoryDto>> = postRequest(buildRequest(RequestKind.SERIES_CAT, device), ApiResponse::interpretSeriesCategories).parsed(9)
    suspend fun fetchLatestSeries  (device: DeviceIdentity): Result<List<SeriesDto>> = postRequest(buildRequest(RequestKind.SERIES_LATEST, device), ApiResponse::interpretLatestSeries ).parsed(10)

    // ── Auth / store restore ─────────────────────────────────────────────────────

    suspend fun loginWithCredentials(username: String, password: String, device: DeviceIdentity): Result<ActivationResponse> =
        postRequest(ApiRequest.of(RequestKind.ACTIVE, "00000000", device, "").copy(user = username, pass = password), ApiResponse::interpretLogin).parsed(7)

    /**
     * Restore does not go through buildRequest, so it sends no stored token or credentials.
     */
    @JvmName("restorePurchases") suspend fun restorePurchases(device: DeviceIdentity): Result<ActivationResponse> =
        postRequest(ApiRequest.of(RequestKind.RESTORE, "restore", device, ""), ApiResponse::interpretRestore).parsed(8)

    /**
     * The query is sent as UTF-8 Base64 without line breaks behind a prefix, so "ab" travels as
     * "base64:YWI=".
     */
    suspend fun searchMovies(device: DeviceIdentity, query: String): Result<List<MovieDto>> =
        postRequest(buildRequest(RequestKind.SEARCH_MOVIES, device).copy(search = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)), ApiResponse::interpretMovieSearch).parsed(11)

    /**
     * Works the same way as searchMovies, but with the series kind, interpreter and parse kind.
     */
    suspend fun searchSeries(device: DeviceIdentity, query: String): Result<List<SeriesDto>> =
        postRequest(buildRequest(RequestKind.SEARCH_SERIES, device).copy(search = "base64:" + Base64.encodeToString(query.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)), ApiResponse::interpretSeriesSearch).parsed(12)
}

/** ApiRequest.copy with named fields: a field not given keeps the request's value (its mask bit). */
private fun ApiRequest.copy(user: String? = null, pass: String? = null, categoryId: String? = null, search: String? = null): ApiRequest =
    ApiRequest.copy(this, user, pass, categoryId, search,
        (if (user == null) 512 else 0) or (if (pass == null) 1024 else 0) or (if (categoryId == null) 2048 else 0) or (if (search == null) 32768 else 0))

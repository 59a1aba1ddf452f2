package auth

import android.util.Log
import api.DeviceIdentity
import api.PanelApi
import api.XtreamClient
import com.selvabex.saas.data.api.model.ActivationResponse
import com.selvabex.saas.data.api.model.ServerInfo
import com.selvabex.saas.data.api.model.XtreamAuthResponse
import com.selvabex.saas.data.api.model.XtreamUserInfo
import config.AppConfig
import errors.CatalogError
import java.net.URI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.settings.SettingsRepository

class AuthService(
    private val panelApi: PanelApi,
    private val xtreamApi: XtreamClient,
    private val storage: SettingsRepository
) {

    private val _activationStatus = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val activationStatusFlow: SharedFlow<Unit> = _activationStatus.asSharedFlow()

    private val _restoreStatus = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val restoreStatusFlow: SharedFlow<String> = _restoreStatus.asSharedFlow()

    @Volatile private var activationInProgress = false

    /** Counts consecutive failed background validations */
    private var failedActivations = 0

    /**
     * Empty stored values are passed on as null, not as empty strings.
     */
    fun loadStoredCredentials(): DeviceIdentity = DeviceIdentity.of(
        storage.imageUrl.takeIf { it.isNotEmpty() },
        storage.description.takeIf { it.isNotEmpty() }
    )

    /**
     * Unified login entry point.
     * Dispatches to the appropriate auth path based on [credentials].
     */
    suspend fun login(credentials: Credentials): Result<ActivationResponse> = when (credentials) {
        is ActivationCode -> activate(credentials.code)
        is UserPassCredentials -> loginWithUserPass(credentials.username, credentials.password)
        is RestoreRequest -> restore()
    }

    suspend fun activate(code: String): Result<ActivationResponse> {
        val creds = loadStoredCredentials()
        // Network failures from the panel are returned unchanged. Only a panel rejection is
        // wrapped in AuthFailure.
        val resp = panelApi.requestActive(creds, code).getOrElse { return Result.failure(it) }
        if (!resp.isSuccess)
            return Result.failure(CatalogError.AuthFailure(resp.message))
        saveActivation(resp, "activation_code", code, creds)
        return Result.success(resp)
    }

    /**
     * username/password path:
     *   1. Xtream on the panel host, trying the configured port first and
     *      then the fallbacks 443 → 2083 → 80 → 8080.
     *   2. Panel V6 login with username/password/device ids.
     *
     * A network error on one port moves on to the next port. A panel that
     * answers but rejects the credentials ends the search, and V6 is then
     * not tried.
     */
    suspend fun loginWithUserPass(username: String, password: String): Result<ActivationResponse> {
        val creds = loadStoredCredentials()
        val host = panelApi.currentHostName
        // URI.port is -1 when the host has no explicit port. That value and a malformed host both
        // become an empty string, so no parsed port is tried.
        val parsedPort = runCatching {
            val n = URI(panelApi.currentHost()).port
            if (n > 0) n.toString() else null
        }.getOrNull().orEmpty()

        // Candidate ports — the parsed port goes first, then the fixed
        // fallbacks in order, without duplicates.
        val candidatePorts = mutableListOf<String>().apply {
            if (parsedPort.isNotEmpty()) add(parsedPort)
            if ("443" !in this) add("443")
            if ("2083" !in this) add("2083")
            if ("80" !in this) add("80")
            if ("8080" !in this) add("8080")
        }

        var confirmedXtreamAuthFailure = false
        var lastXtreamError: Throwable? = null
        var xtreamResp: XtreamAuthResponse? = null
        var xtreamUser: XtreamUserInfo? = null
        var xtreamHost: String = ""
        for (port in candidatePorts) {
            val result = xtreamApi.getAccountInfo(xtreamApi.buildBaseUrl(host, port), username, password)
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                val user = resp.userInfo
                if (user != null && user.isAuthorized) {
                    xtreamResp = resp
                    xtreamUser = user
                    xtreamHost = port
                    break
                }
                // Panel answered but rejected — confirmed auth failure.
                confirmedXtreamAuthFailure = true
            }
            // Connect/TLS error on this port — try the next one.
            result.exceptionOrNull()?.let { lastXtreamError = it }
            // A reply whose user info is missing or unauthorized stops the port search here, so
            // later ports are never asked to check the same credentials again.
            if (confirmedXtreamAuthFailure) break
        }

        if (xtreamResp != null && xtreamUser != null) {
            val resp = ActivationResponse(
                status = 100,
                expire = xtreamUser.expDate,
                userAgent = AppConfig.DEFAULT_USER_AGENT,
                username = username,
                password = password,
                host = host,
                serverInfo = ServerInfo(
                    url = host,
                    port = xtreamResp.serverInfo?.port?.trim()?.substringBefore(':') ?: xtreamHost
                )
            )
            saveActivation(resp, "credentials", "00000000", creds)
            Log.i("AuthService", "u/p login via Xtream: ok")
            return Result.success(resp)
        }

        // Xtream failed on every candidate port. Try V6 only if Xtream
        // never gave a confirmed auth failure.
        if (!confirmedXtreamAuthFailure) {
            val v6Result = panelApi.loginWithCredentials(username, password, creds)
            val v6 = v6Result.getOrNull()
            if (v6 != null) {
                if (v6.isSuccess) {
                    // If the panel returns an empty or null username or password, the values the
                    // user typed are kept instead.
                    val safeUsername = v6.username?.takeIf { it.isNotEmpty() } ?: username
                    val safePassword = v6.password?.takeIf { it.isNotEmpty() } ?: password
                    val enriched = v6.copy(username = safeUsername, password = safePassword)
                    saveActivation(enriched, "credentials", "00000000", creds)
                    Log.i("AuthService", "u/p login via V6 fallback: ok")
                    return Result.success(enriched)
                }
                Log.w("AuthService", "V6 u/p login rejected (status=${v6.status} msg=${v6.message})")
            }
            v6Result.exceptionOrNull()?.let { e ->
                Log.w("AuthService", "V6 u/p login network error: ${e.message}")
            }
        }

        // Both exhausted — pick the message that best explains the failure.
        return Result.failure(
            when {
                confirmedXtreamAuthFailure -> CatalogError.AuthFailure("Invalid username or password")
                // The last network error is returned as-is, so callers see the transport failure
                // rather than an auth message.
                lastXtreamError != null -> lastXtreamError!!
                else -> CatalogError.AuthFailure("Authentication failed on all paths")
            }
        )
    }

    /**
     * Clears the stored session while keeping the device ids, then
     * notifies [activationStatusFlow].
     */
    suspend fun logout() {
        // The device ids are read before clearing so they can be passed back and survive logout.
        val mac = storage.imageUrl
        val serial = storage.description
        storage.clearActivation(mac, serial)
        _activationStatus.tryEmit(Unit)
    }

    suspend fun saveActivation(
        activation: ActivationResponse,
        source: String,
        activationCode: String,
        creds: DeviceIdentity
    ) {
        // An empty current host name is replaced by AppConfig.DEFAULT_HOST. Null response fields
        // are stored as empty strings, and a missing user agent uses the default.
        val rawHost = panelApi.currentHostName.ifEmpty { AppConfig.DEFAULT_HOST }
        // The same normalization as the Xtream path. A missing serverInfo or port is stored as an
        // empty string.
        val normalizedPort = activation.serverInfo?.port?.trim()?.substringBefore(':') ?: ""

        storage.saveActivation(
            activationCode,
            activation.token ?: "",
            activation.expire ?: "",
            activation.userAgent ?: AppConfig.DEFAULT_USER_AGENT,
            activation.timezone ?: "",
            rawHost,
            normalizedPort,
            activation.username ?: "",
            activation.password ?: "",
            activation.playerApi ?: "",
            creds.mac.orEmpty(),
            creds.serial.orEmpty(),
            source
        )
    }

    suspend fun restore(): Result<ActivationResponse> {
        val creds = loadStoredCredentials()
        val resp = panelApi.restorePurchases(creds).getOrElse { return Result.failure(it) }
        if (!resp.isSuccess)
            return Result.failure(CatalogError.AuthFailure(resp.message))
        val restoredCode = resp.code ?: ""
        // Stops here rather than calling activate with an empty code.
        if (restoredCode.isEmpty())
            return Result.failure(CatalogError.AuthFailure("Restore returned no code"))
        return activate(restoredCode)
    }

    /**
     * Re-validates the stored activation code, if the current login was
     * made with one. Guarded by [activationInProgress] so concurrent
     * callers become no-ops.
     */
    suspend fun ensureActivated() {
        // Only sessions saved with the "activation_code" source are re-validated. Credential
        // logins skip this.
        if (storage.title != "activation_code") return   // not a code-based activation
        val code = storage.subtitle
        if (code.isEmpty()) return
        // If a validation is already running, this call returns without waiting for it.
        if (activationInProgress) return    // already running
        activationInProgress = true
        try {
            activateWithRetries(code)
        } finally {
            activationInProgress = false
        }
    }

    /**
     * Re-validates [code] with the panel API.
     * - Code still valid → activation is saved again, strike counter reset
     * - Otherwise the strike counter goes up; from the second strike on a
     *   message is emitted on [restoreStatusFlow]
     *
     * Network failures are retried up to four attempts with a growing
     * delay; after that the stored activation is left untouched.
     */
    suspend fun activateWithRetries(code: String) {
        repeat(4) { attempt ->
            val creds = loadStoredCredentials()
            val activation = try {
                panelApi.requestActive(creds, code).getOrThrow()
            } catch (e: Throwable) {
                // Attempts are numbered 0 to 3. Failures wait 2 s, 4 s and 6 s before the next
                // try. The fourth failure returns at once, and nothing is saved or counted.
                if (attempt >= 3) return
                kotlinx.coroutines.delay((attempt + 1) * 2_000L)
                return@repeat
            }

            // Status 0 is not treated as a revocation signal.
            if (activation.status == 0) return

            val effectiveSuccess = activation.isSuccess

            // More active connections than allowed counts as a failure.
            val overQuota = activation.maxConnections > 0 &&
                activation.activeConnections > activation.maxConnections
            val softSuccess = effectiveSuccess && !overQuota

            if (softSuccess) {
                failedActivations = 0
                saveActivation(activation, "activation_code", code, creds)
                return
            }

            failedActivations += 1
            // The first strike is silent, so a single bad validation never shows a message. Every
            // strike from the second on emits one, until a success resets the count.
            if (failedActivations >= 2) {
                _restoreStatus.tryEmit(
                    if (!effectiveSuccess)
                        "Activation code no longer active"
                    else
                        "Activation code in use on another device"
                )
            }
            return
        }
    }
}

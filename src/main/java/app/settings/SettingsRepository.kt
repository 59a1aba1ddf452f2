package app.settings

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.home2.DefaultFactorySupplier
import com.selvabex.saas.data.local.ServerTab
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.IOException

/** The settings DataStore, in the file DefaultFactorySupplier kind 3 names; the app's one SettingsRepository opens it once. */
@Suppress("UNCHECKED_CAST")
val Context.settingsDataStore: DataStore<Preferences>
    get() = PreferenceDataStoreFactory.create(produceFile = DefaultFactorySupplier(this, 3, null) as () -> java.io.File)

/**
 * Reads settings from DataStore and exposes the current settings snapshot.
 */
class SettingsRepository(context: Context) {
    val dataStore = context.settingsDataStore

    // Single source of truth for settings snapshot
    private val settingsState = MutableStateFlow(
        Snapshot(
            "", "80", "", "", "", "", "", "", "", "", false, "", "", "", "", "dark", "", false, false,
            "contain", "media3", "media3", "media3", "", "", "", ""
        )
    )
    /**
     * This exposes the MutableStateFlow itself, so holders can also write the value.
     */
    val settingsStateRef = settingsState

    /** Completes with the first snapshot. */
    val loaded = CompletableDeferred<Unit>()

    /** The last series sync's label. */
    val serverTab = MutableStateFlow<ServerTab?>(null)

    private val job = SupervisorJob()

    init {
        // This scope is local and not stored, so nothing in this class cancels the collection. It
        // is not a child of job.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            try {
                dataStore.data
                    .catch { e ->
                        if (e is IOException) {
                            // A read IOException becomes empty Preferences, so the snapshot falls
                            // back to Snapshot defaults. Any other error reaches the outer catch.
                            emit(emptyPreferences())
                        } else {
                            throw e
                        }
                    }
                    .map { prefs -> Snapshot.of(prefs) }
                    .collect { snapshot ->
                        settingsState.value = snapshot
                        loaded.complete(Unit)
                    }
            } catch (e: Throwable) {
                // After this, settingsState stays on the empty-preferences snapshot and is never
                // updated again.
                Log.e("StorageService", "snapshot collector failed", e)
                // Fall back to a snapshot built from empty preferences
                settingsState.value = Snapshot.of(emptyPreferences())
                loaded.complete(Unit)
                // job only marks that the collector stopped. The check skips completing it a
                // second time.
                if (!job.isCompleted) job.complete()
            }
        }
    }

    /** One-shot read of a String preference. */
    suspend fun readNotificationsList(): String {
        // Reads storage directly instead of settingsState, and does not catch IOException like the
        // collector does.
        val prefs = dataStore.data.first()
        val pkg = prefs[PrefKeys.notificationsListKey] as String?
        return pkg ?: ""
    }

    /** Returns a light ServerConfig view from the latest snapshot. */
    fun serverConfig(): ServerConfig = ServerConfig(
        settingsState.value.host,
        settingsState.value.port,
        coverUrl,
        settingsState.value.password
    )

    /** Accessors for single fields of the current snapshot. */
    val title: String get() = settingsState.value.activationType
    val subtitle: String get() = settingsState.value.activeCode
    val imageUrl: String get() = settingsState.value.macAddress
    val description: String get() = settingsState.value.serialNumber
    val coverUrl: String get() = settingsState.value.username

    /** Waits until the stored settings (token, activation code, hosts) are read. */
    suspend fun loadPanelSettings() = loaded.await()

    suspend fun saveActivation(
        activeCode: String, token: String, expireDate: String, userAgent: String, timezone: String, host: String,
        port: String, username: String, password: String, playerApiUrl: String, macAddress: String,
        serialNumber: String, activationType: String,
    ) = edit(
        SaveActivationState(
            null, activeCode, token, expireDate, userAgent, timezone, host, port, username, password, playerApiUrl,
            macAddress, serialNumber, activationType
        )
    )

    /** Clears every setting but the device ids. */
    suspend fun clearActivation(macAddress: String, serialNumber: String) =
        edit(ResetDeviceIdsAction(macAddress, serialNumber, null))

    fun saveServerTab(tab: ServerTab) {
        serverTab.value = tab
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(action: Any) {
        dataStore.edit(action as suspend (MutablePreferences) -> Unit)
    }
}

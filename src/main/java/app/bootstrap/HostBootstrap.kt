package app.bootstrap

import api.PanelApi
import app.settings.SettingsRepository

/**
 * The panel host list at start-up and the hosts the app keeps in settings: the panel URL in use
 * (saved as the panel host when it changes) and the server host name streams are built on.
 */
class HostBootstrap(
    private val panelApi: PanelApi,
    private val storage: SettingsRepository,
) {
    fun panelHost(): String = panelApi.currentHost()

    fun serverHost(): String = panelApi.currentHostName

    /** The panel host saved last time leads the chain again. */
    fun bootstrap() {
        val saved = storage.settingsStateRef.value.panelHost
        if (saved.isNotEmpty()) panelApi.updateHosts(saved, listOf(saved, panelApi.currentHost()))
    }

    /** The settings screen's refresh: the host step of the start again; false when it fails. */
    suspend fun refresh(): Boolean = runCatching { bootstrap() }.isSuccess
}

package app.settings2

import app.settings.SetRunOnStartupAction
import kotlinx.coroutines.CoroutineScope

/** The task CheckChangeListener (mode 0) launches: runs [saveRunOnStartup]; the trailing completion is not used. */
class SaveRunOnStartupCoroutine(
    private val fragment: SettingsFragment,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveRunOnStartup(enabled)
}

/**
 * Persists the run-on-startup flag through the settings data store.
 */
private suspend fun SettingsFragment.saveRunOnStartup(enabled: Boolean) {
    applyAction(storage.dataStore, SetRunOnStartupAction(null, enabled))
}

package app.settings2

import app.settings.SetRunOnStartupAction
import kotlinx.coroutines.CoroutineScope

/** The task CheckChangeListener (mode 0) launches: runs [setFlagCoroutine]; the trailing completion is not used. */
class SetFlagCoroutine(
    private val fragment: SettingsFragment,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.setFlagCoroutine(enabled)
}

/**
 * Persists the run-on-startup flag through the settings data store.
 */
private suspend fun SettingsFragment.setFlagCoroutine(enabled: Boolean) {
    applyAction(storage.dataStore, SetRunOnStartupAction(null, enabled))
}

package app.settings2

import app.settings.SetHideAdultAction
import kotlinx.coroutines.CoroutineScope

/** The task CheckChangeListener (mode 1) launches: runs [saveHideAdult]; the trailing completion is not used. */
class SaveHideAdultCoroutine(
    private val fragment: SettingsFragment,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveHideAdult(enabled)
}

/**
 * Persists the hide-adult flag through the settings data store.
 */
private suspend fun SettingsFragment.saveHideAdult(enabled: Boolean) {
    applyAction(storage.dataStore, SetHideAdultAction(null, enabled))
}

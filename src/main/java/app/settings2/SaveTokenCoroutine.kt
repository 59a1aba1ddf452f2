package app.settings2

import app.settings.SetLiveVideoFitAction
import kotlinx.coroutines.CoroutineScope

/** The task ToggleGroupListener (fit) launches: runs [saveTokenCoroutine]; the trailing completion is not used. */
class SaveTokenCoroutine(
    private val fragment: SettingsFragment,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveTokenCoroutine(value)
}

/**
 * Stores value through SetLiveVideoFitAction in the settings data store.
 */
private suspend fun SettingsFragment.saveTokenCoroutine(value: String) {
    applyAction(storage.dataStore, SetLiveVideoFitAction(null, value))
}

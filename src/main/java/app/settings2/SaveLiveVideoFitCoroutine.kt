package app.settings2

import app.settings.SetLiveVideoFitAction
import kotlinx.coroutines.CoroutineScope

/** The task ToggleGroupListener (fit) launches: runs [saveLiveVideoFit]; the trailing completion is not used. */
class SaveLiveVideoFitCoroutine(
    private val fragment: SettingsFragment,
    private val liveVideoFit: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveLiveVideoFit(liveVideoFit)
}

/**
 * Stores liveVideoFit through SetLiveVideoFitAction in the settings data store.
 */
private suspend fun SettingsFragment.saveLiveVideoFit(liveVideoFit: String) {
    applyAction(storage.dataStore, SetLiveVideoFitAction(null, liveVideoFit))
}

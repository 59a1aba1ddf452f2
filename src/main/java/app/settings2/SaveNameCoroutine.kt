package app.settings2

import app.settings.SetNameRequest
import kotlinx.coroutines.CoroutineScope

/** The task ToggleGroupListener (mode 0) launches: runs [saveNameCoroutine]; the trailing completion is not used. */
class SaveNameCoroutine(
    private val fragment: SettingsFragment,
    private val nameValue: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveNameCoroutine(nameValue)
}

/**
 * Stores nameValue as given, with no trimming or validation here.
 */
private suspend fun SettingsFragment.saveNameCoroutine(nameValue: String) {
    applyAction(storage.dataStore, SetNameRequest(name = nameValue))
}

package app.settings2

import app.settings.SetThemeModeRequest
import kotlinx.coroutines.CoroutineScope

/** The task ToggleGroupListener (mode 0) launches: runs [saveThemeMode]; the trailing completion is not used. */
class SaveThemeModeCoroutine(
    private val fragment: SettingsFragment,
    private val themeMode: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveThemeMode(themeMode)
}

/**
 * Stores themeMode as given, with no trimming or validation here.
 */
private suspend fun SettingsFragment.saveThemeMode(themeMode: String) {
    applyAction(storage.dataStore, SetThemeModeRequest(themeMode = themeMode))
}

package app.settings

import androidx.datastore.preferences.core.MutablePreferences

/** The edit that stores the theme mode ("system", "light" or "dark") the settings screen picks. */
class SetThemeModeRequest(private val themeMode: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) = prefs.set(PrefKeys.themeModeKey, themeMode)
}

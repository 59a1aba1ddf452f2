package app.settings

import androidx.datastore.preferences.core.MutablePreferences

/** The edit that stores the theme mode ("system", "light" or "dark") the settings screen picks. */
class SetNameRequest(private val name: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) = prefs.set(PrefKeys.themeModeKey, name)
}

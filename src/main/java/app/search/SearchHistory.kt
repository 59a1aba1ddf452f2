package app.search

import androidx.datastore.preferences.core.edit
import app.settings.SettingsRepository

/**
 * The saved search queries of a screen, in the settings store (one query a line, the latest first, each
 * once, at most [MAX] of them).
 */
class SearchHistory(private val storage: SettingsRepository) {
    suspend fun add(type: SearchType, query: String) {
        storage.dataStore.edit { prefs ->
            val saved = (prefs[type.key] as String?).orEmpty().lines().filter { it.isNotEmpty() && it != query }
            prefs[type.key] = (listOf(query) + saved).take(MAX).joinToString("\n")
        }
    }

    companion object {
        const val MAX = 20
    }
}

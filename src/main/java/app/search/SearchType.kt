package app.search

import app.settings.PrefKeys
import androidx.datastore.preferences.core.Preferences

/** Which screen's search history a query goes to: its settings key. */
enum class SearchType(val key: Preferences.Key<Any?>) {
    LIVE(PrefKeys.searchHistoryLiveKey),
}

package app.search

import app.settings.PrefKeys
import c0.d_2

/** Which screen's search history a query goes to: its settings key. */
enum class SearchType(val key: d_2) {
    LIVE(PrefKeys.searchHistoryLiveKey),
}

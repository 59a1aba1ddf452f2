package app.livetv

import app.search.SearchType

// Save live TV search queries to history
suspend fun LiveTvFragment.SearchHistorySaver(q: String) { searchHistory.add(SearchType.LIVE, q) }

package app.livetv

import app.search.SearchHistory
import app.search.SearchType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Save live TV search queries to history
suspend fun LiveTvFragment.saveSearchQuery(q: String) { SearchHistory(storage).add(SearchType.LIVE, q) }

/** The search-history task of the channel search. */
class SearchHistorySaver(
    private val fragment: LiveTvFragment,
    private val q: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveSearchQuery(q)
}

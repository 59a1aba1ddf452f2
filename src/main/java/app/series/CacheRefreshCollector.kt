package app.series

import app.home.E_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun cacheRefreshCollector(viewModel: SeriesViewModel) {
    // Nulls are dropped and repeated titles skipped before each search (E_2 kind 7).
    viewModel.searchTitle
        .filterNotNull()
        .distinctUntilChanged()
        .collect { text ->
            E_2(7, viewModel).b(text as String)
        }
}

/** The launch block SeriesViewModel starts (the completion argument is not used). */
class CacheRefreshCollector(
    private val viewModel: SeriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cacheRefreshCollector(viewModel)
}

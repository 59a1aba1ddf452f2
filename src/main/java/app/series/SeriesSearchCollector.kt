package app.series

import app.home.FlowActionCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun seriesSearchCollector(viewModel: SeriesViewModel) {
    // Nulls are dropped and repeated titles skipped before each search (FlowActionCollector kind 7).
    viewModel.searchQuery
        .filterNotNull()
        .distinctUntilChanged()
        .collect { text ->
            FlowActionCollector(7, viewModel).search(text as String)
        }
}

/** The launch block SeriesViewModel starts (the completion argument is not used). */
class SeriesSearchCollector(
    private val viewModel: SeriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = seriesSearchCollector(viewModel)
}

package app.series

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun cacheRefreshCollector(viewModel: SeriesViewModel) {
    // Nulls are dropped and repeated titles skipped before each copy into _searchTitle.
    viewModel.searchTitle
        .filterNotNull()
        .distinctUntilChanged()
        .collect { text ->
            viewModel._searchTitle.value = text
        }
}

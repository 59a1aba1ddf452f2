package app.series

import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.R
import com.selvabex.saas.ui.widgets.EmptyStateView

import kotlinx.coroutines.flow.combine

internal suspend fun loadList(fragment: SeriesFragment, listAdapter: ContentAdapter, progressBar: ProgressBar, emptyView: EmptyStateView, recyclerView: RecyclerView) {
    // Any new grid list or loading change runs this block again.
    combine(fragment.viewModel.gridState, fragment.viewModel.loading) { gridState, loading ->
        Pair(gridState as List<*>, loading as Boolean)
    }.collect { (series, loading) ->
        // The progress shows while a category loads; the empty state only once nothing is
        // loading and the list is empty, with a search hint while a search result is shown.
        progressBar.isVisible = loading
        emptyView.isVisible = !loading && series.isEmpty()
        if (emptyView.isVisible) {
            if (fragment.viewModel.searchResults.value != null) {
                emptyView.showState("No matches", "Try a different search term.", R.drawable.ic_series)
            } else {
                emptyView.showState("No series", "This category has no series yet.", R.drawable.ic_series)
            }
        }
        recyclerView.isVisible = series.isNotEmpty()
        listAdapter.submitList(series)
    }
}

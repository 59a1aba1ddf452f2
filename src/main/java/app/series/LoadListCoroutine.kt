package app.series

import android.widget.ProgressBar

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvabex.saas.ui.widgets.EmptyStateView

import kotlinx.coroutines.flow.combine

private suspend fun loadList(viewModel: BrowseFragment, listAdapter: GridAdapter, progressBar: ProgressBar, emptyView: EmptyStateView, recyclerView: RecyclerView) {
    // Any new grid state or favorites change runs this block again, rebuilding the favorites map
    // each time.
    combine(viewModel.gridViewModel.gridState, viewModel.gridViewModel.favoriteIds) { gridState, favIds ->
        Pair(gridState, ContentMappers.toFavMap(favIds))
    }.collect { (gridState, favMap) ->
        when (gridState) {
            is SeriesGridState.Loading -> { progressBar.isVisible = true; emptyView.isVisible = false }
            is SeriesGridState.Empty -> {
                // The adapter is emptied before its itemCount is passed to updateEmptyMessage.
                progressBar.isVisible = false; emptyView.isVisible = true; listAdapter.submitSeries(emptyList())
                SeriesGridSubmitter.updateEmptyMessage(emptyView, gridState.message, SeriesGridSubmitter.currentFilter, SeriesGridSubmitter.currentSearchQuery, listAdapter.itemCount)
            }
            is SeriesGridState.Error -> { progressBar.isVisible = false; emptyView.isVisible = true; listAdapter.submitSeries(emptyList()); SeriesGridSubmitter.showErrorMessage(emptyView) }
            is SeriesGridState.Success -> { progressBar.isVisible = false; emptyView.isVisible = false }
        }
        // The list is only submitted on Success, after the progress and empty views are hidden.
        if (gridState is SeriesGridState.Success) SeriesGridSubmitter.submit(listAdapter, gridState.series, favMap, SeriesGridSubmitter.currentCategoryId, SeriesGridSubmitter.currentFilter, SeriesGridSubmitter.currentSearchQuery, emptyView, recyclerView)
    }
}

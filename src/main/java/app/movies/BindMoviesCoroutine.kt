package app.movies

import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.saas.R
import com.selvabex.saas.ui.widgets.EmptyStateView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Keeps the grid in step with the movies and the loading flag: the progress shows while a category
 * loads, the empty state once nothing loads and the grid is empty (with a search hint while a search
 * result is shown).
 */
class BindMoviesCoroutine(
    private val host: MoviesFragment,
    private val adapter: MovieAdapter,
    private val progressBar: ProgressBar,
    private val emptyState: EmptyStateView,
    private val rvGrid: RecyclerView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = host.getViewModel()
        val pair = ListCopyCoroutine(3, null, 0) as suspend (Any?, Any?) -> Pair<List<*>, Boolean>
        combine(viewModel.movies, viewModel.loading, pair).collect { (movies, loading) ->
            progressBar.isVisible = loading
            emptyState.isVisible = !loading && movies.isEmpty()
            if (emptyState.isVisible) {
                if (viewModel.searchResults.value != null) {
                    emptyState.showState("No matches", "Try a different search term.", R.drawable.ic_movie)
                } else {
                    emptyState.showState("No movies", "This category has no movies yet.", R.drawable.ic_movie)
                }
            }
            rvGrid.isVisible = movies.isNotEmpty()
            adapter.submitList(movies)
        }
    }
}

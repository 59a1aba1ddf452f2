package app.movies

import app.home.FlowActionCollector
import kotlinx.coroutines.CoroutineScope

/** The view model's search: every query typed runs the movie search (FlowActionCollector kind 6). */
class MovieSearchJob(
    private val viewModel: MoviesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchQuery.collect(FlowActionCollector(6, viewModel))
    }
}

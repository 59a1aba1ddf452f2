package app.movies

import app.home.E_2
import kotlinx.coroutines.CoroutineScope

/** The view model's search: every query typed runs the movie search (E_2 kind 6). */
class StartupJob(
    private val viewModel: MoviesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchQuery.collect(E_2(6, viewModel))
    }
}

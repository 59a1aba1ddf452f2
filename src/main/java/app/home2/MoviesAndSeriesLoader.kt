/*
 * Shows locally stored movies and series at once, then refreshes their id lists from the
 * repositories. The cache fill runs in the caller's coroutine and finishes before load returns.
 * The refresh is launched in viewModelScope, so load does not wait for it and it is not cancelled
 * with the caller.
 */
package app.home2

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MoviesAndSeriesLoader(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // أظهر البيانات المحلية فوراً
        val cachedMovies = viewModel.movieRepository.movieDao.getAllMovies()
        // associateBy keys each entry by id, so a duplicate id keeps the last entry.
        viewModel.movieCache.value = cachedMovies.associateBy { it.id }

        val cachedSeries = viewModel.seriesRepository.seriesDao.getAllSeries()
        viewModel.seriesCache.value = cachedSeries.associateBy { it.id }

        viewModel.viewModelScope.launch {
            viewModel.loading.value = true
            val latestMoviesDeferred =
                async { viewModel.movieRepository.fetchAllMovies() }
            val latestSeriesDeferred =
                async { viewModel.seriesRepository.loadAllSeries() }

            // Both fetches are started before either is awaited, so they run concurrently, and a
            // failed result is only logged and leaves that id list unchanged.
            latestMoviesDeferred.await().onSuccess {
                viewModel.movieIds.value = it
                Log.i("HomeVM", "latest movies loaded: ${it.size}")
            }.onFailure { Log.w("HomeVM", "fetchLatestMovies failed: ${it.message}") }

            latestSeriesDeferred.await().onSuccess {
                viewModel.seriesIds.value = it
                Log.i("HomeVM", "latest series loaded: ${it.size}")
            }.onFailure { Log.w("HomeVM", "fetchLatestSeries failed: ${it.message}") }

            viewModel.loading.value = false
        }
    }
}

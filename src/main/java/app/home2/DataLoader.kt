/*
 * Reloads the watch history through the view model's history repository when run as a coroutine
 * body, and invoke and load do the same work.
 */
package app.home2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DataLoader(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.historyRepository.reloadWatchHistory()
    }
}

/*
 * Collects the view model's filteredChannels and hands each emitted list to a
 * PlaybackStateCollector; on a StateFlow this suspends until cancelled.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PlaybackStartCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        fragment.viewModel.filteredChannels.collect(
            PlaybackStateCollector(fragment)
        )
    }
}

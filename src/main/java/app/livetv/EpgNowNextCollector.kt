package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Collect the view model's flow; never returns.
suspend fun LiveTvFragment.collectEpgNowNext() {
    // Each emitted window replaces the info bar's now and next lines; cancel the caller to stop.
    viewModel.epgNowNextState.collect { window ->
        epgNowText?.text = LiveTvViewModel.decodeTitle(window.now) + formatEpgTimeRange(window.now)
        epgNextTitle?.text = LiveTvViewModel.decodeTitle(window.next) + formatEpgTimeRange(window.next)
    }
}

/** The EPG collector the startup block launches. */
class EpgNowNextCollector(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectEpgNowNext()
}

/*
 * Refreshes the channel list through the view model, then shows a confirmation overlay; the
 * message appears only after refreshChannels returns, since both run in sequence.
 */
package app.livetv

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun LiveTvFragment.refreshChannelList() { viewModel.refreshChannels(); showOverlayMessage("Channels refreshed") }

/** The refresh button task. */
class ChannelRefresher(
    private val fragment: LiveTvFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.refreshChannelList()
}

package app.livetv

import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Plays the channel; when playAfter is set, the PIN has to be confirmed first.
suspend fun LiveTvFragment.ChannelApplier(playAfter: Boolean, ch: LiveChannelEntity) {
    // Only a playAfter call requires the PIN check to pass; otherwise play directly.
    if (playAfter) {
        if (!checkParentalPin(requireContext(), storage)) return
    }
    playChannel(ch)
    hideOverlays()
}

/** The channel click task ChannelActionHandler launches. */
class ChannelApplier(
    private val playAfter: Boolean,
    private val fragment: LiveTvFragment,
    private val ch: LiveChannelEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.ChannelApplier(playAfter, ch)
}

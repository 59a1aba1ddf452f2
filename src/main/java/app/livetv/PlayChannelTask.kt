package app.livetv

import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Plays the channel; when needsPin is set, the PIN has to be confirmed first.
suspend fun LiveTvFragment.playSelectedChannel(needsPin: Boolean, ch: LiveChannelEntity) {
    // Only a needsPin call requires the PIN check to pass; otherwise play directly.
    if (needsPin) {
        if (!checkParentalPin(requireContext(), storage)) return
    }
    playChannel(ch)
    hideOverlays()
}

/** The channel click task ChannelActionHandler launches. */
class PlayChannelTask(
    private val needsPin: Boolean,
    private val fragment: LiveTvFragment,
    private val ch: LiveChannelEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.playSelectedChannel(needsPin, ch)
}

package app.livetv

import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The selected category's channels: they become the channel list, and the first of them plays while
 * nothing has played since the screen was shown.
 */
class PlaybackStateCollector(private val fragment: LiveTvFragment) : FlowCollector<List<LiveChannelEntity>> {
    override suspend fun emit(value: List<LiveChannelEntity>) {
        fragment.categoryChannels = value
        fragment.filterChannels()
        if (!fragment.playbackActive) {
            val first = value.firstOrNull() ?: return
            // Shown again, the screen already plays the channel onHiddenChanged started: browsing keeps it.
            if (fragment.currentChannel == null) fragment.playChannel(first)
            fragment.playbackActive = true
        }
    }
}

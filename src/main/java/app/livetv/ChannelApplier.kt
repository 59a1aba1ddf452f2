package app.livetv

import com.selvabex.saas.data.db.entities.LiveChannelEntity

// Plays the channel; when playAfter is set, the PIN has to be confirmed first.
suspend fun LiveTvFragment.ChannelApplier(playAfter: Boolean, ch: LiveChannelEntity) {
    // Only a playAfter call requires b_2.H to pass; otherwise play directly.
    if (playAfter) {
        if (!android.support.v4.media.session.b_2.H(requireContext(), storage)) return
    }
    playChannel(ch)
    hideOverlay()
}

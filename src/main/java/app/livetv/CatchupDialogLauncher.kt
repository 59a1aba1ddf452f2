package app.livetv

import android.widget.Toast
import com.selvabex.saas.data.db.entities.LiveChannelEntity
import kotlinx.coroutines.delay

// Open the catch-up schedule dialog for the channel.
suspend fun LiveTvFragment.CatchupDialogLauncher(ch: LiveChannelEntity) {
    delay(150)
    val catchupFrag = EpgFragment()
    // Listings are read once when the dialog opens; later changes do not reach it.
    catchupFrag.entries = viewModel.epgListings.value
    catchupFrag.onEntrySelected = { dlg: EpgFragment, entry: EpgListingEntry ->
        dlg.dismiss()
        if (entry.startTimestamp != null) {
            embeddedPlayer?.pause()
            catchupMode = true
            // A listing with a start timestamp must also have stopTimestamp and start, or these
            // lines throw.
            val bannerUrl = itemUrlsAdapter.buildCatchUpUrl(ch.streamId, entry.startTimestamp, entry.stopTimestamp!!)
            val ptsEpochSec = parseXtreamUtcSeconds(entry.start!!)
            // The channel is saved as last played before the banner is updated.
            uiSettingsManager.setLastPlayedChannelName(ch.name)
            uiSettingsManager.setLastPlayedChannelId(ch.streamId)
            uiSettingsManager.setLastPlayedChannelNumber(ch.num)
            requireActivity().runOnUiThread {
                updateBanner(bannerUrl, ch.name, entry.startTimestamp!!, entry.stopTimestamp, ptsEpochSec, ch.num.toString())
            }
        } else {
            Toast.makeText(requireContext(), "This program is not available for catch-up", Toast.LENGTH_SHORT).show()
        }
    }
    catchupFrag.show(childFragmentManager, "catchup")
}

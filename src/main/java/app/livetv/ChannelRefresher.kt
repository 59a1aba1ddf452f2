package app.livetv

/**
 * The message shows only after refreshChannels returns without throwing.
 */
suspend fun LiveTvFragment.ChannelRefresher() { viewModel.refreshChannels(); showMessage("Channels refreshed") }

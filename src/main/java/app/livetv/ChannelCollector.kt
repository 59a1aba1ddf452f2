package app.livetv

// Collect the view model's flow; never returns.
suspend fun LiveTvFragment.ChannelCollector() {
    // Each emitted map replaces the adapter's now/next data; cancel the caller to stop.
    viewModel.epgNowNextFlow.collect { map -> epgNowNextAdapter.setNowNext(map) }
}

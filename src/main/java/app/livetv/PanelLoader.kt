package app.livetv

suspend fun LiveTvFragment.PanelLoader() {
    // Every host change refreshes the retry button until the collecting coroutine is cancelled.
    panel.settings.hostChangesSink.collect { updateRetryButtonHost() }
}

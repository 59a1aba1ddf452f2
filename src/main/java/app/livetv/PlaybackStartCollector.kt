package app.livetv

class PlaybackStartCollector(
    private val fragment: LiveTvFragment
) {
    suspend fun run() {
        // Never returns normally: collecting a StateFlow runs until cancelled.
        fragment.viewModel.filteredChannels.collect(
            PlaybackStateCollector(fragment)
        )
    }
}

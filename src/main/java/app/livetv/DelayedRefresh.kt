package app.livetv

class DelayedRefresh(
    private val fragment: LiveTvFragment
) {
    suspend fun run() {
        // Waits 1.5 seconds before selecting the channel by its number.
        kotlinx.coroutines.delay(1500)
        fragment.selectChannelByNumber()
    }
}

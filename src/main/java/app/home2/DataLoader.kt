package app.home2

class DataLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        // The caller suspends until the watch history reload returns.
        viewModel.historyRepository.reloadWatchHistory()
    }
}

/*
 * Loads the stored favorite ids for six origins, one query after another, and writes each result
 * over the repository's matching state flow.
 */
package app.userdata

class ContentSyncTask(private val repo: UserSettingsRepository) {
    suspend fun run() {
        repo.movieFlow.value = repo.fetchFavoriteIds("movie")
        repo.seriesFlow.value = repo.fetchFavoriteIds("series")
        repo.liveChannelFlow.value = repo.fetchFavoriteIds("live_channel")
        repo.movieCategoryFlow.value = repo.fetchFavoriteIds("movie_category")
        repo.seriesCategoryFlow.value = repo.fetchFavoriteIds("series_category")
        repo.liveCategoryFlow.value = repo.fetchFavoriteIds("live_category")
    }
}

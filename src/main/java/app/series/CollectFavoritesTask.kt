/*
 * Passes each favorites set to a FavoriteButtonUpdater; collectLatest cancels an unfinished call
 * when a newer set arrives.
 */
package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFavoritesTask(activity: SeriesEpisodesActivity) {
    @Suppress("UNCHECKED_CAST")
    activity.favorites.seriesFavorites.collectLatest(FavoriteButtonUpdater(activity, null) as suspend (Set<String>) -> Unit)
}

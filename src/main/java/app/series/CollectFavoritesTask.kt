package app.series

import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFavoritesTask(activity: SeriesEpisodesActivity) {
    // collectLatest cancels an unfinished button update when newer favorites arrive.
    activity.favorites.seriesFlowCopy.collectLatest { favoriteButtonUpdater(activity, it) }
}

/*
 * Loads series details for the activity's seriesId, then launches the season-tab build as its own
 * coroutine without waiting for it.
 */
package app.series

import androidx.lifecycle.lifecycleScope
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import kotlinx.coroutines.launch

internal suspend fun loadEpisodesForSeriesTask(activity: SeriesEpisodesActivity, detailId: String) {
    activity.loadSeriesDetails(activity.seriesId, detailId)
    activity.lifecycleScope.launch {
        buildSeasonTabsTask(activity, activity.seriesId)
    }
}

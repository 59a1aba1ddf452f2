/*
 * Fetches a series' episodes on the IO dispatcher, shows one tab per distinct season, then starts
 * the payload map load in a separate coroutine.
 */
package app.series

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.selvabex.saas.ui.series.SeriesEpisodesActivity
import com.selvabex.saas.data.api.model.XtreamEpisodeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun buildSeasonTabsTask(activity: SeriesEpisodesActivity, seriesId: String) {
    @Suppress("UNCHECKED_CAST")
    activity.allEpisodes = withContext(Dispatchers.IO, EpisodesFetcher(activity, seriesId, null) as suspend CoroutineScope.() -> List<XtreamEpisodeDto>)
    // Seasons are deduplicated and sorted ascending, so tab index follows sort order; seasons 3,
    // 1, 3 give tabs for 1 and 3.
    val seasons = activity.allEpisodes.map { it.season }.distinct().sorted()
    activity.seasonTabs.removeAllTabs()
    // With zero or one season the tabs are hidden and every episode goes straight to the adapter.
    if (seasons.size <= 1) {
        activity.seasonTabs.isGone = true
        activity.adapter.submitList(activity.allEpisodes)
    } else {
        activity.seasonTabs.isVisible = true
        for (season in seasons) {
            activity.seasonTabs.addTab(activity.seasonTabs.newTab().apply {
                text = "Season " + season
                tag = season
            })
        }
        // The highest season is shown first: selecting its tab lists it.
        activity.seasonTabs.getTabAt(seasons.lastIndex)?.select()
    }
    // Launched rather than awaited, so this function returns before the map load finishes.
    activity.lifecycleScope.launch {
        applyEpisodeMapTask(activity)
    }
}
